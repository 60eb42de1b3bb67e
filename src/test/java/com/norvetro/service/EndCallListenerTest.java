package com.norvetro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;

import com.norvetro.wenzigexing.ActivityLockScreen;
import com.norvetro.wenzigexing.LockScreenSetActivity;
import com.norvetro.wenzigexing.LockScreenSetActivityTest;
import com.norvetro.wenzigexing.NewProcess;
import com.norvetro.wenzigexing.data.CacheMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class EndCallListenerTest {

	@Test
	public void ringingUnlocksAndCallStateFollowsTheCall() throws Exception {
		NewProcess.start();
		// The launcher must be running so that call-state changes reach CacheMain.
		LockScreenSetActivity launcher = LockScreenSetActivityTest.launch().get();
		ActivityLockScreen lockScreen = Robolectric.buildActivity(ActivityLockScreen.class).setup().get();
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) launcher.getSystemService(Context.TELEPHONY_SERVICE));

		phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
		// Lets queued main-thread work run before isFinishing is checked.
		ShadowLooper.idleMainLooper();
		// A ringing phone counts as a call and closes the lock screen.
		assertTrue(CacheMain.callState);
		assertTrue(lockScreen.isFinishing());

		// callState follows each change: IDLE clears it and OFFHOOK sets it.
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE, null);
		assertFalse(CacheMain.callState);
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, null);
		assertTrue(CacheMain.callState);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE, null);
		assertFalse(CacheMain.callState);
		// Once the call ends, audio mode is back to normal.
		assertEquals(AudioManager.MODE_NORMAL, ((AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE)).getMode());
	}
}
