/*
 * Shows the main layout on top of the lock screen through a LockLayer and keeps it locked until a
 * "com.norvetro.openScreen" broadcast arrives. onCreate builds the layer and registers the
 * receiver, and onRestart and onResume lock it again. The receiver or onDestroy unlocks it, and
 * onDestroy unregisters the receiver that onCreate registered.
 */
package com.norvetro.wenzigexing;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norvetro.lockview.view.LockLayer;

import java.util.List;

/**
 * 锁屏中显示主界面--根据广播结束当前的activity
 * 
 * @Function 锁屏View
 */
public class ActivityLockScreen extends Activity {
	/**
	 * Always this activity; kept so the anonymous receiver below can finish it.
	 */
	private Activity	mContext;
	private LockLayer	lockLayer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("task", "lockscreen" + this.getTaskId());
		mContext = ActivityLockScreen.this;
		Log.i("lock", "onCreate:启动");
		// 隐藏头部和尾部
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The layer wraps a freshly inflated main layout together with the lockMain id.
		lockLayer = LockLayer.getInstance(ActivityLockScreen.this,
				R.id.lockMain, View.inflate(ActivityLockScreen.this,
						R.layout.main, null));

		registerBoradcastReceiver();

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void onStart() {
		Log.i("lock", "onStart:启动锁屏onStart");
		super.onStart();
	}

	@Override
	public void onRestart() {
		Log.i("lock", "onRestart:重新启动锁屏onRestart");
		// When the activity comes back from stopped, onRestart runs before onResume, so lock is
		// called twice on the same LockLayer.
		lockLayer.lock();
		super.onRestart();
	}

	@Override
	public void onResume() {
		Log.i("lock", "onResume:界面恢复");
		lockLayer.lock();
		super.onResume();
	}

	@Override
	public void onPause() {
		Log.i("lock", "onPause:界面暂停(别的界面进入)");
		super.onPause();
	}

	@Override
	protected void onStop() {
		Log.i("lock", "onStop:临时退出锁屏界面");
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate; unregistering a receiver that is not registered
		// throws IllegalArgumentException.
		this.unregisterReceiver(mBroadcastReceiver);
		Log.i("lock", "onDestroy:界面销毁");
		lockLayer.unlock();
		super.onDestroy();
		finish();
	}

	/**
	 * 判断服务是否开启
	 */
	public boolean myServiceStart(Activity activity, String className) {
		// Compares className with each running service's class name and stops at the first match.
		// Only the first 30 entries from getRunningServices are searched, so a matching service
		// beyond that cap gives false.
		boolean isRun = false;
		ActivityManager myManager = (ActivityManager) activity
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(30);
		for (int i = 0; i < runningService.size(); i++) {
			if (className.equals(runningService.get(i).service.getClassName())) {
				isRun = true;
				break;
			}
		}
		return isRun;
	}

	// 接收广播
	private BroadcastReceiver	mBroadcastReceiver	= new BroadcastReceiver() {
														public void onReceive(
																Context context,
																Intent intent) {
															// The filter admits only this action, so every
															// delivered intent matches; the layer is unlocked
															// before the activity finishes.
															if (intent
																	.getAction()
																	.equals("com.norvetro.openScreen")) {
																Log.i("lock",
																		"收到广播");
																lockLayer
																		.unlock();
																mContext.finish();
															}

														}
													};

	public void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		// Must be the same action string the sender broadcasts, or the lock layer is never
		// released by broadcast.
		myIntentFilter.addAction("com.norvetro.openScreen");
		// 注册广播
		registerReceiver(mBroadcastReceiver, myIntentFilter);
	}

}
