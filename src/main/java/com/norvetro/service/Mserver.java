/*
 * A background service that opens ActivityLockScreen whenever the screen turns off while no call
 * is marked. onStart registers screen-off and screen-on receivers once per service instance and
 * disables the system keyguard; onDestroy unregisters both. The screen-off receiver records
 * Cache.screenOnBool as false, returns early while CacheMain.callState is set, otherwise disables
 * the keyguard and starts the lock activity in a new task. The screen-on receiver sets
 * screenOnBool back to true. onBind returns null, so clients cannot bind.
 */
package com.norvetro.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.norvetro.lockview.data.Cache;
import com.norvetro.wenzigexing.ActivityLockScreen;
import com.norvetro.wenzigexing.data.CacheMain;

public class Mserver extends Service {
	/**
	 * onStart runs for every startService call, so this flag stops the receivers from being
	 * registered more than once.
	 */
	private boolean receiverBool = false;// 关屏、开屏监听是否已注册

	@Override
	public void onStart(Intent intent, int startId) {

		Log.i("lock", "service:事件" + (intent == null ? null : intent.getAction()));
		Log.i("lock", "onStart:Service");

		if (!receiverBool) {
			receiverBool = true;
			// Screen on and off broadcasts only reach receivers registered in code, which is why
			// they are registered here.
			registerReceiver(screenOffReceiver, new IntentFilter(
					"android.intent.action.SCREEN_OFF"));
			registerReceiver(brScreenOn, new IntentFilter(
					"android.intent.action.SCREEN_ON"));
		}
		// 去掉锁信息栏
		KeyguardManager mKm = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		KeyguardManager.KeyguardLock mKl = mKm.newKeyguardLock("MainActivity");
		// Runs on every start, not only the first, unlike the receiver registration.
		mKl.disableKeyguard();

	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.i("lock", "onBind:Service");
		return null;
	}

	@Override
	public void onDestroy() {
		Log.i("lock", "onDestroy:Service");
		System.out.println("onDestroy:Service");
		// Assumes onStart ran; unregistering a receiver that was never registered throws
		// IllegalArgumentException.
		unregisterReceiver(screenOffReceiver);
		unregisterReceiver(brScreenOn);

		super.onDestroy();
	}

	// 关屏时（非通话中）启动锁屏界面
	private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i("lock", "关屏");
			Cache.screenOnBool = false;
			if (CacheMain.callState) {
				return;
			}
			if (intent.getAction().equals("android.intent.action.SCREEN_OFF")&&!CacheMain.callState) {
				Log.i("lock", "去锁屏activity");
				KeyguardManager mKm = (KeyguardManager) context
						.getApplicationContext().getSystemService(
								Context.KEYGUARD_SERVICE);
				KeyguardManager.KeyguardLock mKl = mKm.newKeyguardLock("");
				mKl.disableKeyguard();
				Intent intent1 = new Intent(
						Mserver.this.getApplicationContext(),
						ActivityLockScreen.class);
				// A new task is needed because the activity is started from a receiver context,
				// not from an activity.
				intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent1);
			}
		}
	};
	private BroadcastReceiver brScreenOn = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i("lock", "开屏");
			Cache.screenOnBool = true;
		}
	};

	/**
	 * Launches the lock activity the same way as the screen-off receiver, but skips the call check
	 * and keyguard step.
	 */
	public void showLockView(Context context) {
		Intent intent = new Intent(context, ActivityLockScreen.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

}
