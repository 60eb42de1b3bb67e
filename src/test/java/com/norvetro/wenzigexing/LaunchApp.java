package com.norvetro.wenzigexing;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvetro.lockview.view.ViewSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * 启动命令：在宿主Robolectric里打开启动界面并打印屏幕上的内容（不在测试运行之内）。
 * mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ActivityController<LockScreenSetActivity> controller = Robolectric
				.buildActivity(LockScreenSetActivity.class).setup();
		Activity activity = controller.get();
		// A drawable holder lets the preview run its surfaceCreated path.
		View surface = ((ViewGroup) activity.findViewById(R.id.surfaceViewLinearLayout)).getChildAt(0);
		((ViewSurface) surface).surfaceCreated(new DeviceSurface());
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		print(activity.getWindow().getDecorView(), "");
		// Tears the activity down after printing.
		controller.pause().stop().destroy();
	}

	static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// Views without an id (negative) are printed by class name only.
		if (view.getId() > 0) {
			try {
				line += " @" + view.getResources().getResourceEntryName(view.getId());
			} catch (Exception e) {
				// Falls back to the numeric id when no resource name can be found.
				line += " #" + view.getId();
			}
		}
		// Visible views get no suffix.
		line += view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			line += " \"" + ((TextView) view).getText() + "\"";
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each level is indented two more spaces.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
