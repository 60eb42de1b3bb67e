package com.norvetro.lockview.tool;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片处理
 */
public class BitmapTool {

	/**
	 * 按比例缩放图片
	 * @param bitmap 原图
	 * @param scale 缩放比例
	 * @return 缩放后的图片
	 */
	public static Bitmap big(Bitmap bitmap, float scale) {
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
