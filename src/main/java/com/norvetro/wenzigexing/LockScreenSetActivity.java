/*
 * Main settings screen: it stores the package name, runs InitData, places a ViewSurface background
 * and a MainSettingView menu, registers a call-state listener, and decides whether offer-wall ads
 * are on. That decision is kept in static CacheMain.adFlag, which onResume and the ViewExit dialog
 * read later, so onCreate must run first. Points totals arrive through the UpdatePointsNotifier
 * callbacks and are copied into CacheMain. The back key opens a confirm-exit dialog.
 */
package com.norvetro.wenzigexing;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.norvetro.fund.AdControl;
import com.norvetro.lockview.view.ViewSurface;
import com.norvetro.service.EndCallListener;
import com.norvetro.settingview.MainSettingView;
import com.norvetro.view.ViewExit;
import com.norvetro.wenzigexing.data.CacheMain;
import com.norvetro.wenzigexing.data.InitData;

import java.util.List;

/**
 * @Description: 锁屏设置界面
 */
public class LockScreenSetActivity extends Activity
		implements UpdatePointsNotifier {
	private ViewSurface viewSurface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("task", "setting" + this.getTaskId());
		setContentView(R.layout.main_setting);
		// Set before the pop-up ad class name below is built from it.
		CacheMain.setAppPackName(this.getPackageName());
		InitData.init(this);
		// 背景
		LinearLayout ln = (LinearLayout) findViewById(R.id.surfaceViewLinearLayout);
		viewSurface = new ViewSurface(this);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT);
		ln.addView(viewSurface, params);
		// 菜单
		LinearLayout linearLayoutMainMenuSetting = (LinearLayout) findViewById(R.id.linearLayoutMainMenuSetting);
		MainSettingView mainSettingView = new MainSettingView(this);
		// Passes the toggle button id and its open and close drawables, so the menu view can
		// switch the lock button's image.
		mainSettingView.addViewByLinearLayout(linearLayoutMainMenuSetting,
				R.layout.main_menu_setting, R.id.btn_open_lock,
				R.drawable.lock_open_btn, R.drawable.lock_close_btn);
		// 电话监听重要-是监听是否接通的信息-添加监听事件
		EndCallListener callListener = new EndCallListener(getApplicationContext());
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Call-state changes go to EndCallListener, which is built with the application context
		// rather than this activity.
		telephonyManager.listen(callListener,
				PhoneStateListener.LISTEN_CALL_STATE);
		// 测试activityManager管理activity
		// 获取当前设备上正在运行的进程信息
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am
				.getRunningAppProcesses();
		// Only logs the count and name of each running process; nothing else reads the list.
		Log.i("tag", String.valueOf(list.size()));
		for (int i = 0; i < list.size(); i++) {
			Log.i("tag", list.get(i).processName);
		}
		// 积分广告
		if (CacheMain.testBool) {
			CacheMain.adFlag = true;
		}
		else {
			CacheMain.adFlag = AdControl.getAd(this, CacheMain.year,
					CacheMain.mon, (String) this.getText(R.string.waps_id),
					(String) this.getText(R.string.waps_pid));
		}
		// The first call creates the AppConnect instance with the id and pid; the later calls
		// fetch it with getInstance(this).
		if (CacheMain.adFlag) {
			// 初始化移动广告条
			AppConnect.getInstance(
					(String) this.getText(R.string.waps_id),
					(String) this.getText(R.string.waps_pid), this);
			// 插屏广告
			AppConnect.getInstance(this).setAdViewClassName(
					CacheMain.getAppPackName() + ".MyView");
			// The ad view class was just set to the package name plus ".MyView"; for package
			// com.norvetro.wenzigexing that gives com.norvetro.wenzigexing.MyView. The pop-up ad
			// is then initialised and shown.
			AppConnect.getInstance(this).initPopAd(this);
			AppConnect.getInstance(this).showPopAd(this);
			AppConnect.getInstance(this).getPopAdDialog();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the confirm dialog; false is returned for every key and the superclass is not
		// called.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("返回");
			popExit();
		}
		return false;
	}

	@Override
	protected void onStart() {
		Log.i("lock", "设置onStart");
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Calls des on the background surface every time the screen stops; viewSurface is created
		// only in onCreate, so a restarted screen reuses the same instance.
		viewSurface.des();
		System.out.println("临时退出了这设置界面");
		super.onStop();
	}

	@Override
	protected void onResume() {
		// Requests the points total on every resume; the answer comes back through getUpdatePoints
		// or getUpdatePointsFailed.
		if (CacheMain.adFlag) {
			// 移动广告条积分更新
			AppConnect.getInstance(this).getPoints(this);
		}
		System.out.println("重新启动activity---onResume");
		super.onResume();
	}

	// 提示
	public void popExit() {
		// The dialog content is ViewExit's view, whose ad buttons follow the adFlag set in
		// onCreate; confirm finishes this activity, while cancel only closes the dialog.
		ViewExit viewExit = new ViewExit(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("退出")
				.setIcon(R.drawable.ic_launcher)
				.setView(viewExit.addViewByLinearLayout())
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.create().show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 积分墙的回调接口，更新积分
	 */
	@Override
	public void getUpdatePoints(String pointStr, int pointNum) {
		// 获取最新积分（全局变量定义）
		CacheMain.pointNum = pointNum;
		// Stores both forms of the total in static fields, so they outlive this activity.
		CacheMain.pointStr = pointStr;
		System.out.println("更新积分" + String.valueOf(pointNum));
		Log.i("lockscreen", "更新积分" + String.valueOf(pointNum));
	}

	/**
	 * 更新积分失败
	 */
	@Override
	public void getUpdatePointsFailed(String message) {
		// Only logs; the previous CacheMain points values stay as they were.
		Log.i("lockscreen", "更新积分失败");
	}

}
