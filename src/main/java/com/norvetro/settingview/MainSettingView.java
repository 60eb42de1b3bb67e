/*
 * Adds a settings row with one toggle button that turns the lock screen service on or off. The
 * button's first image and CacheSetting's open-lock flag come from whether Mserver is among the
 * running services. Turning it off stops Mserver if running. Turning it on charges
 * CacheMain.pointSpend points through SpendPoint unless CacheMain.lockPointBool shows they were
 * already paid, saving that through InitData.update; it then starts Mserver if needed, opens
 * ActivityLockScreen and finishes the host activity.
 */
package com.norvetro.settingview;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norvetro.point.SpendPoint;
import com.norvetro.service.Mserver;
import com.norvetro.wenzigexing.ActivityLockScreen;
import com.norvetro.wenzigexing.data.CacheMain;
import com.norvetro.wenzigexing.data.CacheSetting;
import com.norvetro.wenzigexing.data.InitData;

import java.util.List;

public class MainSettingView {
	private Activity mContext;

	public MainSettingView(Activity context) {
		mContext = context;
	}

	public void addViewByLinearLayout(LinearLayout linearLayout,
			int linearLayoutId, int buttonId, final int lockOpenBtn,
			final int lockCloseBtn) {
		View view = LayoutInflater.from(
				mContext.getApplicationContext()).inflate(
				linearLayoutId, null);
		linearLayout.addView(view);
		final ImageButton openLockBtn = (ImageButton) view
				.findViewById(buttonId);
		// Running state is found by matching the service's full class name.
		if (myServiceStart(mContext,
				"com.norvetro.service.Mserver")) {
			CacheSetting.setOpenLockBool(true);
			openLockBtn
					.setBackgroundResource(lockOpenBtn);
		} else {
			CacheSetting.setOpenLockBool(false);
			openLockBtn
					.setBackgroundResource(lockCloseBtn);
		}
		openLockBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CacheSetting.isOpenLockBool()) {
					v.setBackgroundResource(lockCloseBtn);
					CacheSetting.setOpenLockBool(false);
					if (myServiceStart(
							mContext,
							"com.norvetro.service.Mserver")) {
						mContext.stopService(new Intent(
								mContext,
								Mserver.class));
						System.out
								.println("---点击了关闭锁屏按钮");
					}
					Toast.makeText(mContext, "锁屏已关闭", Toast.LENGTH_SHORT)
							.show();
				} else {
					// The button image and flag switch to open before payment; both are turned
					// back if the spend fails.
					v.setBackgroundResource(lockOpenBtn);
					CacheSetting.setOpenLockBool(true);
					if (!CacheMain.lockPointBool) {

						// 消费积分
						if (!new SpendPoint().spend(
								mContext,
								CacheMain.pointSpend)) {
							CacheSetting
									.setOpenLockBool(false);
							openLockBtn
									.setBackgroundResource(lockCloseBtn);
							return;
						} else {
							// Once paid, later toggles skip charging, and InitData.update is
							// called to store the new state.
							CacheMain.lockPointBool = true;
							InitData.update(mContext);
						}
					}

					// The service is started only when not found running, so repeated toggles do
					// not start it again.
					if (!myServiceStart(
							mContext,
							"com.norvetro.service.Mserver")) {
						mContext.getApplicationContext()
								.startService(
										new Intent(
												mContext.getApplicationContext(),
												Mserver.class));
					} else {
						System.out.println("已经存在不启动");
					}
					// 开启锁屏activity
					Intent intent = new Intent(
							mContext
									.getApplicationContext(),
							ActivityLockScreen.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
					// The settings activity finishes after the lock activity is launched.
					mContext.finish();
					Toast.makeText(mContext,
							"恭喜，锁屏已打开", Toast.LENGTH_SHORT)
							.show();
				}
			}

		});

	}

	/**
	 * 判断服务是否开启
	 * 
	 * @return 服务正在运行为true
	 */
	private boolean myServiceStart(Activity context, String serviceName) {
		boolean isStar = false;
		ActivityManager managers = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceInfos = managers
				.getRunningServices(30);
		for (int i = 0; i < serviceInfos.size(); i++) {
			if (serviceName.equals(serviceInfos.get(i).service
					.getClassName())) {
				isStar = true;
				break;
			}
		}
		return isStar;
	}
}
