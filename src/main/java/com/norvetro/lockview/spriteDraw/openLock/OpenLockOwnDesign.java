/*
 * Runs a lock screen made of the sprite lists held by CacheForSprite. Touch events go to each
 * AnimMoudle in list order; draw() paints the animation modules, then the time items, then the
 * date items, so later ones land on top. A daemon Timer calls play() on every module each 500 ms,
 * and animPlayBool stops a second task from being scheduled. createOpenLock() starts playback only
 * while Cache.screenOnBool is set; onDestroy() cancels the timer, clears the flag and puts modules
 * back in place, and a later createOpenLock() then creates a new Timer.
 */
package com.norvetro.lockview.spriteDraw.openLock;

import android.graphics.Canvas;
import android.util.Log;

import com.norvetro.lockview.data.Cache;
import com.norvetro.lockview.data.CacheForSprite;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.AnimMoudle;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.MoveDateDraw;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.MoveTimeDraw;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义方法开锁界面
 *
 */
public class OpenLockOwnDesign implements OpenLockDrawInterface{
	private boolean animPlayBool = false;
	/**
	 * Timer(true) runs its thread as a daemon.
	 */
	private Timer timer = new Timer(true);// 创建一个线程
	private TimerTask task;
	private ArrayList<AnimMoudle> animMoudleList = CacheForSprite.getAnimMoudleList();
	private ArrayList<MoveTimeDraw> timeList = CacheForSprite.getTimeList();
	private ArrayList<MoveDateDraw> dateList = CacheForSprite.getDateList();
	
	/**
	 * 创造开锁界面
	 */
	public void createOpenLock() {
		Log.i("lock", "animPlay已启动");	
		// With the screen off nothing new is scheduled, and a task that is already running keeps
		// going.
		if(!Cache.screenOnBool){
			Log.i("lock", "已经关屏不启动动画");	
			return;
		}
		if (!animPlayBool) {// 动画已在播放时留着正在跑的线程
			timer = new Timer(true);// 创建一个线程
		}
		task = null;	
		Log.i("lock", "启动动画线程");	
		animPlay();
	}
	
	/*============================== 触动事件 ================================*/
	
	/**
	 * 鼠标点击事件
	 * @param mouseX
	 * @param mouseY
	 */
	@Override
	public void mouseDown(float mouseX, float mouseY) {

		for (int i = 0; i < animMoudleList.size(); i++) {
			animMoudleList.get(i).mouseDown(mouseX, mouseY);
		}
	}

	/**
	 * 鼠标移动事件
	 * @param mouseX
	 * @param mouseY
	 */
	@Override
	public void mouseMove(float mouseX, float mouseY) {
		for (int i = 0; i < animMoudleList.size(); i++) {
			animMoudleList.get(i).mouseMove(mouseX, mouseY);
		}

	}

	/**
	 * 鼠标放起事件
	 * @param mouseX
	 * @param mouseY
	 */
	@Override
	public void mouseUp(float mouseX, float mouseY) {
		for (int i = 0; i < animMoudleList.size(); i++) {
			animMoudleList.get(i).mouseUp(mouseX, mouseY);
		}

	}
	/*============================== 画图事件 ================================*/

	/**
	 * 画
	 * @param c
	 */
	@Override
	public void draw(Canvas c) {
		
		if (c == null) {
			Log.i("lock", "Canvas为空");
			return;
		}
		
		if(animMoudleList != null){
			for (int i = 0; i < animMoudleList.size(); i++) {
				animMoudleList.get(i).draw(c);		
			}
		}else{
			Log.i("lock", "animMoudleList为空");	
		}
		
		if(timeList != null){
			for (int i = 0; i < timeList.size(); i++) {
				timeList.get(i).draw(c);
			}
		}
		
		if(dateList != null){
			for (int i = 0; i < dateList.size(); i++) {
				dateList.get(i).draw(c);
			}
		}
	}
	
	
	/*============================== 开锁相关事件 ============================*/
	
	/**
	 * 解锁(开锁)
	 */
	@Override
	public void openLock() {
		

	}

	/**
	 * 重新启动
	 */
	@Override
	public void restart() {

	}

	/**
	 * 页面销毁时调用
	 */
	@Override
	public void onDestroy() {
		timer.cancel();
		animPlayBool = false;
		for (int i = 0; i < animMoudleList.size(); i++) {
			animMoudleList.get(i).onDestroy();
		}
	}
	

	
	
	/**
	 * 定时的换帧
	 */
	private void animPlay() {
		if (animPlayBool) {
			Log.i("lock", "animPlay已经开始，不再重复启动");
			return;
		}
		animPlayBool = true;
		task = new TimerTask() {
			@Override
			public void run() {
				// 动画播放
				Log.i("lock", "animPlay");
				// Runs on the Timer's own thread, apart from the threads that call draw() and the
				// touch methods.
				if(animMoudleList != null){
					for (int i = 0; i < animMoudleList.size(); i++) {
						animMoudleList.get(i).play();
					}
				}
			}
		};
		// First tick after 500 ms, then every 500 ms; AnimMoudle.play() divides its frame time by
		// 0.5 to count these ticks.
		timer.schedule(task, 500, 500);
	}
	
}
