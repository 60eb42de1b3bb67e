package com.norvetro.lockview.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets中的图片
 */
public class GetImg {

	/**
	 * @param context 上下文
	 * @param path assets中的图片路径
	 * @return 图片，读取失败为null
	 */
	public static Bitmap getImgFromAssets(Context context, String path) {
		Bitmap bitmap = null;
		try {
			InputStream is = context.getAssets().open(path);
			try {
				bitmap = BitmapFactory.decodeStream(is);
			} finally {
				// Closed in finally so the asset stream is released even when decoding throws.
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null when the asset cannot be opened, and also when BitmapFactory cannot decode its
		// bytes.
		return bitmap;
	}
}
