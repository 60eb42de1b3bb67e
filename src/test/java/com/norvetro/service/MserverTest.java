package com.norvetro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.norvetro.lockview.data.Cache;
import com.norvetro.wenzigexing.ActivityLockScreen;
import com.norvetro.wenzigexing.NewProcess;
import com.norvetro.wenzigexing.data.CacheMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MserverTest {
	private Application app;
	private ServiceController<Mserver> service;

	@Before
	public void startService() throws Exception {
		NewProcess.start();
		app = RuntimeEnvironment.getApplication();
		// Started once, with start id 1, before each test.
		service = Robolectric.buildService(Mserver.class).create().startCommand(0, 1);
	}

	private void screen(String action) {
		app.sendBroadcast(new Intent(action));
		// The broadcast reaches the receiver only when the main looper runs.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void screenOffStartsTheLockScreenAndScreenOnIsNoted() {
		screen(Intent.ACTION_SCREEN_OFF);
		assertFalse(Cache.screenOnBool);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ActivityLockScreen.class.getName(), started.getComponent().getClassName());
		// NEW_TASK is required because the activity is started from a service context, not an
		// activity.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		screen(Intent.ACTION_SCREEN_ON);
		assertTrue(Cache.screenOnBool);
	}

	@Test
	public void screenOffDuringACallLeavesTheLockScreenOff() {
		// CacheMain.callState is static, so a call in progress suppresses the lock screen.
		CacheMain.callState = true;
		screen(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void listensOnceWhileStartedAndAgainAfterARestartWithNoIntent() {
		// A second start command must not register a second receiver. One screen-off starts
		// exactly one activity.
		service.startCommand(0, 2);
		screen(Intent.ACTION_SCREEN_OFF);
		assertNotNull(shadowOf(app).getNextStartedActivity());
		assertNull(shadowOf(app).getNextStartedActivity());

		// After destroy, screen-off no longer starts anything.
		service.destroy();
		screen(Intent.ACTION_SCREEN_OFF);
		assertNull(shadowOf(app).getNextStartedActivity());

		// 系统杀掉粘性服务后重启它，intent为null
		Robolectric.buildService(Mserver.class).create().get().onStartCommand(null, 0, 3);
		// The service recreated with a null intent still registers its receiver.
		screen(Intent.ACTION_SCREEN_OFF);
		assertNotNull(shadowOf(app).getNextStartedActivity());
	}
}
