/*
 * Implements IFunction by handing the stored context to a new OpenLockHome and calling goHome(),
 * which sends the openScreen broadcast after 500 ms.
 */
package com.norvetro.lockview.spriteDraw.function;

import android.content.Context;

/**
 * 返回主目录
 */
public class FunctionHome implements IFunction {
	private Context mContext = null;

	
	/**
	 * 构造函数
	 */
	public FunctionHome(Context mContext){
		super();
		this.mContext = mContext;
	}

	/**
	 * 执行
	 */
	@Override
	public void go() {
		OpenLockHome mOpenLockHome = new OpenLockHome(mContext);
		mOpenLockHome.goHome();
	}




}
