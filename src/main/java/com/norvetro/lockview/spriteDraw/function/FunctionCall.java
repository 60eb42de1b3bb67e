/*
 * Implements IFunction: go() broadcasts the openScreen action at once through the stored context,
 * then starts an ACTION_VIEW activity for the call-records directory type from the same context.
 */
package com.norvetro.lockview.spriteDraw.function;

import android.content.Context;
import android.content.Intent;

/**
 * 执行拨号应用程序
 */
public class FunctionCall implements IFunction {
	private Context mContext = null;

	
	
	/**
	 * 构造函数
	 */
	public FunctionCall(Context mContext){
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
		
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setType("vnd.android.cursor.dir/calls"); 
		mContext.startActivity(intent);
	}

}
