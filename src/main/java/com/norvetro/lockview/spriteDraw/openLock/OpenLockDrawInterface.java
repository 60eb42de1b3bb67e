/*
 * Contract for a lock screen: touch callbacks for press, drag and release, draw(Canvas), and hooks
 * for unlocking, restarting and teardown.
 */
package com.norvetro.lockview.spriteDraw.openLock;

import android.graphics.Canvas;

public interface OpenLockDrawInterface {
	/** 开锁 */
	public void openLock();

	
	/**重新启动*/
	public void restart();

	
	/** 页面销毁时调用 */
	public void onDestroy();

	
	/** 鼠标点击事件 */
	public void mouseDown(float mouseX, float mouseY);
	
	
	/** 鼠标移动事件 */
	public void mouseMove(float mouseX, float mouseY);
	
	
	/** 鼠标放起事件 */
	public void mouseUp(float mouseX, float mouseY);
	
	
	/** 画 */
	public void draw(Canvas c);
	
	
}
