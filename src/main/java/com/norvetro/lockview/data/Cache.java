package com.norvetro.lockview.data;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class Cache {

	/**
	 * These stay 0 until init or a setter runs; the getters then print a warning but still return
	 * 0.
	 */
	private static float widthPixels;// 当前手机实际宽度
	private static float heightPixels;// 当前手机实际高度
	
	public static int designWidth = 1280; // 自定义布局文件所采用的参考宽度
	public static int designHeight = 2010;// 自定义布局文件所采用的参考高度

	private static float imgTimer = 3;//角色每个图片的显示时间
	
	/**
	 * Only stored here; nothing in this class reads it.
	 */
	public static boolean screenOnBool = true;//屏幕亮度

	public static int lockLayerType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;// 锁屏层窗口类型(在所有界面之上)
	public static int lockLayerFlags = WindowManager.LayoutParams.FLAG_FULLSCREEN
			| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;// 锁屏层全屏
	
	
	
	
	/*
	 * 在Content加载后初始化
	 */
	public static void init(Context mcontext) {
		// The context must be an Activity; any other Context makes the cast below throw
		// ClassCastException.
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) mcontext).getWindowManager().getDefaultDisplay().getMetrics(dm); 
		//获得屏幕宽高
		widthPixels = dm.widthPixels;
		heightPixels = dm.heightPixels;

	}

	/**
	 * @return the imgTimer
	 */
	public static float getImgTimer() {
		return imgTimer;
	}

	/**
	 * @param imgTimer
	 *            the imgTimer to set
	 */
	public static void setImgTimer(float imgTimer) {
		Cache.imgTimer = imgTimer;
	}

	/**
	 * @return the widthPixels
	 */
	public static float getWidthPixels() {
		if(widthPixels==0){	
	     	System.out.println("Cache.getWidthPixels()：还没初始化init");
		}
		return widthPixels;
	}

	/**
	 * @param widthPixels
	 *            the widthPixels to set
	 */
	public static void setWidthPixels(float widthPixels) {
		Cache.widthPixels = widthPixels;
	}

	/**
	 * @return the heightPixels
	 */
	public static float getHeightPixels() {
		if(heightPixels==0){		
			System.out.println("Cache.getHeightPixels()：还没初始化init");
		}
		return heightPixels;
	}

	/**
	 * @param heightPixels
	 *            the heightPixels to set
	 */
	public static void setHeightPixels(float heightPixels) {
		Cache.heightPixels = heightPixels;
	}

	
	

}
