/*
 * Sends the openScreen broadcast after a delay: goHome() posts the shared Runnable on a new
 * Handler for 500 ms, and the Runnable calls openScreenEvent(), which logs and broadcasts.
 */
package com.norvetro.lockview.spriteDraw.function;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

/**
 * 打开待机界面
 */
public class OpenLockHome {
	private Context mContext = null;
	
	private Runnable openScreenEvent = new Runnable() {
		public void run() {
			openScreenEvent();				
		}
	};
	
	/**
	 * 构造函数
	 */
	public OpenLockHome(Context mContext){
		super();
		this.mContext = mContext;
	}
	
	/**
	 * 延时发送解锁广播
	 */
	public void goHome() {
		// new Handler() binds to the calling thread's Looper, so goHome() needs a thread that has
		// one.
		Handler handlerOpen = new Handler();
		handlerOpen.postDelayed(openScreenEvent, 500);	
	}

	/**
	 * 发送解锁广播
	 */
	private void openScreenEvent(){
		Log.i("lock", "发送解锁广播");
		Intent mIntent = new Intent("com.norvetro.openScreen");
		mIntent.putExtra("yaner", "发送广播，相当于在这里传送数据");
		mContext.sendBroadcast(mIntent);	
	}
	
	
}
