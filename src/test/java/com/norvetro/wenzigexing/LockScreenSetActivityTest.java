package com.norvetro.wenzigexing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.ViewGroup;

import com.norvetro.lockview.view.ViewSurface;
import com.norvetro.wenzigexing.data.CacheSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockScreenSetActivityTest {

	@Test
	public void launcherShowsPreviewAndClosedLockButton() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		LockScreenSetActivity activity = Robolectric.buildActivity(LockScreenSetActivity.class).setup().get();

		ViewGroup preview = (ViewGroup) activity.findViewById(R.id.surfaceViewLinearLayout);
		assertTrue(preview.getChildAt(0) instanceof ViewSurface);
		assertTrue(activity.findViewById(R.id.btn_open_lock).isShown());
		assertFalse(CacheSetting.isOpenLockBool());
	}
}
