/*
 * Shows a full-screen lock view as a system window above other apps, through one process-wide
 * instance. getInstance creates that instance on first use, records the layout id and, only while
 * no ViewSurface exists yet, puts a ViewSurface into the LinearLayout with that id inside the
 * given view, forwarding every touch on the view to it. lock adds the view to the WindowManager,
 * restarts the surface's unlock sprite and sets isLocked from whether the view has a parent;
 * unlock removes the view. Nearly all state is static, so it is shared by every caller of
 * getInstance.
 */
package com.norvetro.lockview.view;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.norvetro.lockview.data.Cache;

public class LockLayer {

	private static LockLayer mLockLayer = null;
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mLockViewLayoutParams;
	private static Activity mActivty;
	private static View mLockView;
	private static boolean isLocked;
	private static ViewSurface viewSurface;

	/**
	 * Window type and flags are copied from Cache once, when the class loads, so later changes to
	 * Cache do not reach this window.
	 */
	private final static int layoutType = Cache.lockLayerType;
	private final static int layoutFlags = Cache.lockLayerFlags;
	private static int mainLayoutId = 0;

	/**
	 * 构造方法，调用init（）初始化
	 */
	private LockLayer(Activity act) {
		mActivty = act;
		init();
	}

	/**
	 * 初始化布局参数
	 */
	private void init() {
		Log.i("lock", "locklayer_init");
		isLocked = false;
		mWindowManager = (WindowManager) mActivty
				.getSystemService(Context.WINDOW_SERVICE);
		mLockViewLayoutParams = new WindowManager.LayoutParams();
		Display display = mActivty.getWindowManager().getDefaultDisplay();

		// The window size is the display's pixel size read once here, at construction.
		mLockViewLayoutParams.width = display.getWidth();
		mLockViewLayoutParams.height = display.getHeight();
		mLockViewLayoutParams.type = layoutType;
		mLockViewLayoutParams.flags = layoutFlags;

	}

	/**
	 * 返回LockLayer对象
	 * 
	 * @return 返回LockLayer对象
	 */
	public static synchronized LockLayer getInstance(Activity act, int mainlayoutId,View view) {
		Log.i("lock", "locklayer_getInstance");
		isLocked = false;
		if (mLockLayer == null) {
			mLockLayer = new LockLayer(act);
		}
		// This must run before setLockView, which looks up mainLayoutId inside the view.
		mainLayoutId = mainlayoutId;
		// viewSurface is static and never cleared, so only the first view passed in is wired up;
		// views from later calls are ignored.
		if(viewSurface==null){
			setLockView(view);
		}
		return mLockLayer;
	}
	
	/**
	 * 设置LockView
	 * 
	 * @param view
	 *            锁屏的View对象
	 */
	private synchronized static void setLockView(View view) {
		Log.i("lock", "locklayer_setLockView");
		mLockView = view;
		viewSurface = new ViewSurface(mActivty);  
		// 创建窗体布局参数
		WindowManager.LayoutParams paramFrameLayout = new WindowManager.LayoutParams(  
		        WindowManager.LayoutParams.FILL_PARENT ,  
		        WindowManager.LayoutParams.FILL_PARENT);        
		// The id must name a LinearLayout inside the view, or the cast or the addView call fails.
		LinearLayout ly = (LinearLayout) mLockView.findViewById(mainLayoutId);
		ly.addView(viewSurface, paramFrameLayout); 
		mLockView.setOnTouchListener(new View.OnTouchListener() {			
			@Override
			public boolean onTouch(View v, MotionEvent event) {				
					System.out.println("关闭activity");
					viewSurface.OnTouch(event);				
				// Returning true consumes every touch, so nothing under the lock view receives it.
				return true;
			}
		});
	}

	/**
	 * 加载锁屏
	 */
	public synchronized void lock() {
		Log.i("lock", "locklayer_lock isLocked"+isLocked);
		if (mLockView != null && !isLocked) {
			try {
				mWindowManager.addView(mLockView, mLockViewLayoutParams);

			} catch (Exception e) {
				Log.i("lock", "已经有了");
			}
		}
		// The unlock sprite is rebuilt on every lock call, even when the view was already shown.
		viewSurface.restart();
		isLocked = mLockView.getParent() != null;// 锁屏View已加到窗口上才算锁上
	}

	/**
	 * 执行解锁！移除锁屏
	 */
	public synchronized void unlock() {
		Log.i("lock", "locklayer_unlock isLocked"+isLocked);
		if (mWindowManager != null && isLocked) {
			// Removal only happens when the view is believed attached; isLocked is then cleared
			// either way.
			mWindowManager.removeViewImmediate(mLockView);
		}
		isLocked = false;
	}

}
