package com.norvetro.wenzigexing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.bean.moudle.AnimMoudleBean;
import com.norvetro.lockview.data.Cache;
import com.norvetro.lockview.data.CacheForOwnDesign;
import com.norvetro.lockview.tool.GetImg;
import com.norvetro.lockview.view.ViewSurface;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Drives the lock screen through its window view and a host-drawn surface, then checks what gets
 * painted and what unlocks.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLockScreenTest {
	private ActivityLockScreen lockScreen;
	private View lockView;
	private ViewSurface surface;
	private DeviceSurface screen;

	@Before
	public void showLockScreen() throws Exception {
		NewProcess.start();
		lockScreen = Robolectric.buildActivity(ActivityLockScreen.class).setup().get();
		// The lock view is added through the WindowManager, not the activity content, so it is
		// found among the window views by id.
		ShadowWindowManagerImpl windows = Shadow.extract(lockScreen.getSystemService(Context.WINDOW_SERVICE));
		for (View view : windows.getViews()) {
			if (view.getId() == R.id.lockMain) {
				lockView = view;
			}
		}
		// The view's first child is the ViewSurface that draws the lock.
		surface = (ViewSurface) ((ViewGroup) lockView).getChildAt(0);
	}

	@After
	public void destroySurface() {
		// The surface is created only by awaitPixel, so it is destroyed only when it exists.
		if (screen != null) {
			surface.surfaceDestroyed(screen);
		}
	}

	/** 设备一方：创建画面，等到点(x, y)画成指定颜色 */
	private void awaitPixel(float x, float y, int color) throws InterruptedException {
		// Created lazily, once per test, on the first wait.
		if (screen == null) {
			screen = new DeviceSurface();
			surface.surfaceCreated(screen);
		}
		// Frames appear some time after creation, so poll every 20 ms for up to 5 s. The final
		// assert reports the last pixel seen.
		long end = System.currentTimeMillis() + 5000;
		while (screen.screen.getPixel((int) x, (int) y) != color && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals(color, screen.screen.getPixel((int) x, (int) y));
	}

	private ContextBean slider(String id) {
		for (ContextBean bean : CacheForOwnDesign.getContextList()) {
			if (bean.getModuleId().equals(id)) {
				return bean;
			}
		}
		// Fails the test with the module id that has no slider.
		throw new AssertionError(id);
	}

	/** 滑块模块第一个动画第一帧中心的颜色（48像素的图片在320像素宽的屏上画成32像素，中心在16处） */
	private int sliderColor(String id) {
		for (AnimMoudleBean moudle : CacheForOwnDesign.getMoudleBean().getAnimMoudleList()) {
			if (moudle.getId().equals(id)) {
				// Pixel (24,24) is the centre of the 48-pixel source image. On screen it maps to
				// +16, as used in swipe.
				return GetImg.getImgFromAssets(lockScreen, moudle.getAnimList().get(0).getImgs().get(0)).getPixel(24, 24);
			}
		}
		throw new AssertionError(id);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same, with no meta state.
		lockView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** 从滑块左上角往里 press 处按下，沿路径拖到 share 处放开；返回放开的位置 */
	private float[] swipe(String id, float share, float press) throws InterruptedException {
		ContextBean bean = slider(id);
		// The way belongs to the first event of the slider's event group. If several entries
		// match, the last one wins.
		String way = null;
		for (int i = 0; i < CacheForOwnDesign.getAllEventList().size(); i++) {
			if (CacheForOwnDesign.getAllEventList().get(i).getId().equals(bean.getAllEventId())) {
				way = CacheForOwnDesign.getAllEventList().get(i).getContextAndEventList().get(0).getWayId();
			}
		}
		float endX = 0, endY = 0;
		for (int i = 0; i < CacheForOwnDesign.getWayList().size(); i++) {
			if (CacheForOwnDesign.getWayList().get(i).getId().equals(way)) {
				endX = CacheForOwnDesign.getWayList().get(i).getCoorArray().get(0).getEndX();
				endY = CacheForOwnDesign.getWayList().get(i).getCoorArray().get(0).getEndY();
			}
		}
		// Waits until the slider is drawn at its spot, so the touch does not come before the first
		// frame.
		awaitPixel(bean.getX() + 16, bean.getY() + 16, sliderColor(id));
		// Release point: start + press + share of the span to the way's end. Share 0.9 covers 90%
		// of the way.
		float x = bean.getX() + press + share * (endX - bean.getX());
		float y = bean.getY() + press + share * (endY - bean.getY());
		touch(MotionEvent.ACTION_DOWN, bean.getX() + press, bean.getY() + press);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		return new float[] { x, y };
	}

	@Test
	public void lockViewIsAFullScreenWindowUntilTheUnlockBroadcast() throws Exception {
		assertTrue(lockView.isAttachedToWindow());
		assertEquals(Cache.lockLayerType, ((WindowManager.LayoutParams) lockView.getLayoutParams()).type);
		// The background colour at a corner shows that a frame was drawn.
		awaitPixel(2, 2, Color.rgb(40, 40, 60));

		lockScreen.sendBroadcast(new Intent("com.norvetro.openScreen"));
		ShadowLooper.idleMainLooper();
		assertFalse(lockView.isAttachedToWindow());
		assertTrue(lockScreen.isFinishing());
	}

	@Test
	public void homeSliderUnlocksHalfASecondAfterRelease() throws Exception {
		swipe("anim_home", 0.9f, 4);
		// Unlock fires 500 ms after release: not yet at 400 ms, done by 500 ms.
		ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
		assertFalse(lockScreen.isFinishing());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(lockScreen.isFinishing());
	}

	@Test
	public void callSliderUnlocksAndOpensTheCallLog() throws Exception {
		swipe("anim_call", 0.9f, 4);
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("vnd.android.cursor.dir/calls", started.getType());
		assertTrue(lockScreen.isFinishing());
	}

	@Test
	public void msgSliderUnlocksAndOpensMessaging() throws Exception {
		swipe("anim_msg", 0.9f, 4);
		ShadowLooper.idleMainLooper();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, started.getAction());
		assertEquals("vnd.android-dir/mms-sms", started.getType());
		assertTrue(lockScreen.isFinishing());
	}

	@Test
	public void touchOutsideTheDrawnSliderDoesNotMoveIt() throws Exception {
		// 48像素的滑块图片在320像素宽的屏上画成32像素
		swipe("anim_home", 0.9f, 40);
		// Even after a full second, nothing has unlocked.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(lockScreen.isFinishing());
	}

	@Test
	public void sliderReleasedShortOfThreeQuartersGoesBack() throws Exception {
		ContextBean home = slider("anim_home");
		// 0.7 is short of three quarters of the way.
		float[] released = swipe("anim_home", 0.7f, 4);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(lockScreen.isFinishing());
		// No unlock broadcast is sent.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
		// The released spot shows background again, and the slider is redrawn at its start.
		awaitPixel(released[0], released[1], Color.rgb(40, 40, 60));
		awaitPixel(home.getX() + 16, home.getY() + 16, sliderColor("anim_home"));
	}
}
