package com.norvetro.settingview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import cn.waps.AppConnect;

import com.norvetro.service.Mserver;
import com.norvetro.wenzigexing.ActivityLockScreen;
import com.norvetro.wenzigexing.LockScreenSetActivity;
import com.norvetro.wenzigexing.LockScreenSetActivityTest;
import com.norvetro.wenzigexing.MyView;
import com.norvetro.wenzigexing.NewProcess;
import com.norvetro.wenzigexing.R;
import com.norvetro.wenzigexing.data.CacheMain;
import com.norvetro.wenzigexing.data.CacheSetting;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainSettingViewTest {
	private Application app;

	@Before
	public void newProcess() throws Exception {
		app = RuntimeEnvironment.getApplication();
		NewProcess.start();
	}

	/**
	 * Lock on means Mserver started, the lock screen shown, the launcher finished, and the success
	 * toast shown.
	 */
	private void assertLockTurnedOn(LockScreenSetActivity activity) {
		assertEquals(Mserver.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(ActivityLockScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals("恭喜，锁屏已打开", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lockOnWithoutPointsShowsPointDialogAndStaysClosed() {
		LockScreenSetActivity activity = LockScreenSetActivityTest.launch().get();
		// With 0 points, opening the lock only shows the 1-point cost dialog. Nothing is started
		// and no state changes.
		activity.findViewById(R.id.btn_open_lock).performClick();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		assertTrue(message.contains("消耗 1积分"));
		assertTrue(message.contains("当前积分数:0"));
		assertFalse(CacheSetting.isOpenLockBool());
		assertFalse(CacheMain.lockPointBool);
		assertNull(shadowOf(app).getNextStartedService());
		assertNull(shadowOf(app).getNextStartedActivity());

		// The positive button opens MyView.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(MyView.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.btn_open_lock).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only dismisses the dialog, and the launcher stays open.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void lockOnWithEnoughPointsSpendsThemAndStartsTheLock() {
		LockScreenSetActivity activity = LockScreenSetActivityTest.launch().get();
		// Exactly the 1-point cost, so the balance after spending is 0.
		AppConnect.getInstance(activity).awardPoints(1, activity);
		activity.findViewById(R.id.btn_open_lock).performClick();

		assertEquals(0, CacheMain.pointNum);
		assertTrue(CacheMain.lockPointBool);
		// The paid state is persisted under "lockPointBool" in prefs "init_info".
		assertTrue(app.getSharedPreferences("init_info", Context.MODE_PRIVATE).getBoolean("lockPointBool", false));
		assertLockTurnedOn(activity);
	}

	@Test
	public void paidStateSurvivesARestart() {
		// A persisted paid flag skips the points dialog entirely.
		app.getSharedPreferences("init_info", Context.MODE_PRIVATE).edit().putBoolean("lockPointBool", true).commit();
		LockScreenSetActivity activity = LockScreenSetActivityTest.launch().get();
		activity.findViewById(R.id.btn_open_lock).performClick();

		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertLockTurnedOn(activity);
	}

	@Test
	public void lockOffStopsTheService() {
		// ActivityManager reports Mserver as running, so the launcher starts with the lock on.
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, Mserver.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(Collections.singletonList(running));
		LockScreenSetActivity activity = LockScreenSetActivityTest.launch().get();
		assertTrue(CacheSetting.isOpenLockBool());
		activity.findViewById(R.id.btn_open_lock).performClick();

		// Clicking the button while the lock is on stops the service instead of charging points.
		assertEquals(Mserver.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(CacheSetting.isOpenLockBool());
		assertEquals("锁屏已关闭", ShadowToast.getTextOfLatestToast());
	}
}
