/*
 * Converts coordinates laid out for a 480 by 854 reference screen into coordinates for the actual
 * screen by scaling with the ratio of real size to reference size. The screen size comes from the
 * setters when they hold a nonzero value; otherwise it is read from the display metrics of the
 * given context, which must be an Activity.
 */
package com.norvetro.lockview.tool;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 坐标转换类
 * 
 */

public class CoorCount {
	private static Context mContext;
	private static float screenWidth;
	private static float screenHeight;

	/**
	 * 将参照对象的X坐标计算成当前屏幕的X坐标
	 * 
	 * @param oldX
	 * @return currentX
	 */
	public static float getX(Context mContexts, float oldX) {
		if (mContext == null)
			mContext = mContexts;
		// For example, oldX 240 on a screen 1080 px wide becomes 240 × 1080 / 480 = 540.
		return oldX * (getScreenWidth(mContexts) / 480f);
	}

	/**
	 * 将参照对象的Y坐标计算成当前屏幕的Y坐标
	 * 
	 * @param oldY
	 * @return currentY
	 */
	public static float getY(Context mContexts, float oldY) {
		if (mContext == null)
			mContext = mContexts;
		return oldY * (getScreenHeight(mContexts) / 854f);
	}

	/**
	 * 获取屏幕宽度
	 * 
	 * @return
	 */
	public static float getScreenWidth(Context mContexts) {
		float width = 0;
		// A stored width of 0 means none was set, so the display is queried on every call and the
		// result is not cached.
		if (0 == screenWidth) {
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) mContexts).getWindowManager().getDefaultDisplay().getMetrics(dm);
			width = dm.widthPixels;
		} else {
			width = screenWidth;
		}
		return width;

	}

	/**
	 * 设置屏幕宽度
	 */
	public static void setScreenWidth(float width) {
		screenWidth = width;
	}

	/**
	 * 获取屏幕高度
	 * 
	 * @return
	 */
	public static float getScreenHeight(Context mContexts) {
		float height = 0;
		if (0 == screenHeight) {
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) mContexts).getWindowManager().getDefaultDisplay().getMetrics(dm);
			height = dm.heightPixels;
		} else {
			height = screenHeight;
		}
		return height;
	}

	/**
	 * 设置屏幕高度
	 */
	public static void setScreenHeight(float height) {
		screenHeight = height;
	}

}
