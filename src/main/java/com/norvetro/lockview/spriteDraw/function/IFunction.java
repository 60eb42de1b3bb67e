package com.norvetro.lockview.spriteDraw.function;

/**
 * 功能执行借口
 */
public interface IFunction {
	/**
	 * 执行
	 */
	public void go();
}
