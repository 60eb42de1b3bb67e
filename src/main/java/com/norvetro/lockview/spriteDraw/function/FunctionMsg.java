/*
 * Implements IFunction: go() broadcasts the openScreen action immediately, without the delay
 * OpenLockHome adds, then asks the system for the messaging app through an implicit intent.
 */
package com.norvetro.lockview.spriteDraw.function;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 执行收发短信应用程序
 */
public class FunctionMsg implements IFunction {	
	private Context mContext = null;	
	public static final Uri SMS_CONTENT_URI = Uri.parse("content://sms");
    private static final String   SMS_AUTHORITY        = "sms";
    
	/**
	 * 构造函数
	 */
	public FunctionMsg(Context mContext){
		super();
		this.mContext = mContext;
	}

	/**
	 * 执行
	 */
	@Override
	public void go() {


		
		Intent mIntent = new Intent("com.norvetro.openScreen");
		mIntent.putExtra("yaner", "发送广播，相当于在这里传送数据");
		mContext.sendBroadcast(mIntent);
		

		// ACTION_MAIN with the default category and the mms-sms directory type asks for a
		// messaging app's main screen.
		Intent intent = new Intent(android.content.Intent.ACTION_MAIN);   
		intent.addCategory(android.content.Intent.CATEGORY_DEFAULT);
		intent.setType("vnd.android-dir/mms-sms");
		mContext.startActivity(intent);
	}

}
