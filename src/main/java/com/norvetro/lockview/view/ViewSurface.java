/*
 * A SurfaceView that draws the lock screen on a background thread and passes touches to the unlock
 * sprite. The constructor loads Cache and Init settings, creates the sprite and registers for
 * holder callbacks. When the surface appears, the sprite and background are built and MyThread
 * starts a loop that locks the canvas, draws the base view, background and sprite, then posts the
 * frame. When the surface goes away, the loop is stopped and joined before the background is
 * released, so no frame draws with a released background.
 */
package com.norvetro.lockview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.norvetro.lockview.data.Cache;
import com.norvetro.lockview.data.readXml.Init;
import com.norvetro.lockview.spriteDraw.background.BackGroundDraw;
import com.norvetro.lockview.spriteDraw.openLock.OpenLockOwnDesign;

public class ViewSurface extends SurfaceView implements SurfaceHolder.Callback {

	private Context mContext;
	private OpenLockOwnDesign openLockRight;
	private BackGroundDraw backGroundDraw;
	private MyThread myThread;
	private SurfaceHolder holder;

	public ViewSurface(Context context) {
		super(context);
		Log.i("lock", "ViewSurface");
		Cache.init(context);
		new Init(context).init();
		mContext = context;
		openLockRight = new OpenLockOwnDesign();
		holder = getHolder();
		holder.addCallback(this);

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.i("lock", "改变surface");

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		openLockRight.createOpenLock();
		backGroundDraw = new BackGroundDraw(mContext);
		Log.i("lock", "打开画图片线程");
		// A Thread cannot be started twice, so each new surface gets a fresh drawing thread.
		myThread = null;
		myThread = new MyThread(holder);
		myThread.isRun = true;
		myThread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i("lock", "关闭画图片线程");
		System.out.println("注销surface");
		openLockRight.onDestroy();
		// The loop checks isRun only between frames, so the frame in progress finishes first.
		myThread.isRun = false;
		try {
			myThread.join();// 等画图线程停下再注销背景
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		backGroundDraw.onDestroy();
	}

	private void drawBackGrounds(Canvas c) {
		// Drawing order sets layering: the view's own content, then the background, then the
		// sprite on top.
		super.draw(c);
		backGroundDraw.draw(c);
		openLockRight.draw(c);
	}

	public void OnTouch(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		System.out.println("x" + x + ",y" + y);
		// Only down, move and up are handled; cancel and secondary-pointer actions fall through
		// unhandled.
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			openLockRight.mouseDown(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			openLockRight.mouseMove(x, y);
			break;
		case MotionEvent.ACTION_UP:
			openLockRight.mouseUp(x, y);
			break;
		}
	}

	class MyThread extends Thread {
		private SurfaceHolder holder;
		public boolean isRun;

		public MyThread(SurfaceHolder holder) {
			this.holder = holder;
			this.isRun = false;
		}

		public void run() {
			Canvas c;
			while (isRun) {
				c = null;
				try {
					// Locking on the holder keeps the frame from interleaving with other code that
					// synchronizes on the same holder.
					synchronized (holder) {
						c = holder.lockCanvas();
						drawBackGrounds(c);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (c != null) {
						holder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the unlock sprite through the same call that surfaceCreated makes.
	 */
	public void restart() {
		openLockRight.createOpenLock();
	}
	/**
	 * Runs the same teardown the system calls when the surface is destroyed.
	 */
	public void des(){
		surfaceDestroyed(holder);
	}
}
