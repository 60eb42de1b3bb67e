package com.norvetro.wenzigexing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.norvetro.lockview.view.ViewSurface;
import com.norvetro.wenzigexing.data.CacheMain;
import com.norvetro.wenzigexing.data.CacheSetting;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockScreenSetActivityTest {

	/** 设备一方：挂上SD卡，打开启动界面，清掉启动时弹出的插屏广告 */
	public static ActivityController<LockScreenSetActivity> launch() {
		// The SD card must be mounted before launch so the record file can be used.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<LockScreenSetActivity> controller = Robolectric
				.buildActivity(LockScreenSetActivity.class).setup();
		// Clears the activities started during launch, so tests see only the ones they trigger.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return controller;
	}

	@After
	public void removeRecordFile() {
		// Same record file that AdControl writes, removed so ad state does not carry between
		// tests.
		new File("mnt/sdcard/abcd.txt").delete();
	}

	@Test
	public void launcherShowsPreviewAndClosedLockButton() {
		LockScreenSetActivity activity = launch().get();

		ViewGroup preview = (ViewGroup) activity.findViewById(R.id.surfaceViewLinearLayout);
		assertTrue(preview.getChildAt(0) instanceof ViewSurface);
		assertTrue(activity.findViewById(R.id.btn_open_lock).isShown());
		assertFalse(CacheSetting.isOpenLockBool());
	}

	@Test
	public void backWithAdsOnShowsExitButtonsAndConfirmCloses() {
		LockScreenSetActivity activity = launch().get();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View exitView = shadowOf(dialog).getView();
		View more = exitView.findViewById(R.id.exit_more_btn);
		assertEquals(View.VISIBLE, more.getVisibility());
		assertEquals(View.VISIBLE, exitView.findViewById(R.id.exit_ask_btn).getVisibility());
		// The "more" button opens MyView.
		more.performClick();
		assertEquals(MyView.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWithAdsOffHidesExitButtonsAndCancelStays() {
		// The stored "false" answer must be in place before launch, when adFlag is set.
		RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
				.edit().putString("ad", "false").commit();
		LockScreenSetActivity activity = launch().get();
		assertFalse(CacheMain.adFlag);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View exitView = shadowOf(dialog).getView();
		assertEquals(View.GONE, exitView.findViewById(R.id.exit_more_btn).getVisibility());
		assertEquals(View.GONE, exitView.findViewById(R.id.exit_ask_btn).getVisibility());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(activity.isFinishing());
	}

	@Test
	public void resumeAsksForThePoints() {
		ActivityController<LockScreenSetActivity> controller = launch();
		AppConnect.getInstance(controller.get()).awardPoints(3, new UpdatePointsNotifier() {
			public void getUpdatePoints(String currencyName, int pointTotal) {
			}

			public void getUpdatePointsFailed(String error) {
			}
		});
		// Pause and resume make the launcher ask for the balance, which fills pointNum and
		// pointStr.
		controller.pause().resume();
		assertEquals(3, CacheMain.pointNum);
		assertEquals("积分", CacheMain.pointStr);
		// Spends the 3 points back, returning the balance to zero.
		AppConnect.getInstance(controller.get()).spendPoints(3, controller.get());
	}
}
