package com.norvetro.wenzigexing;

import com.norvetro.lockview.data.Cache;
import com.norvetro.lockview.data.CacheForOwnDesign;
import com.norvetro.lockview.data.CacheForSprite;
import com.norvetro.lockview.view.LockLayer;
import com.norvetro.wenzigexing.data.CacheMain;

import java.lang.reflect.Field;

/**
 * 宿主一方：每个测试像一个新进程，清掉应用类在同一JVM里留下的静态状态。
 */
public class NewProcess {

	public static void start() throws Exception {
		CacheForOwnDesign.setContextList(null);
		CacheForOwnDesign.setMoudleBean(null);
		CacheForSprite.setAnimMoudleList(null);
		CacheForSprite.setTimeList(null);
		CacheForSprite.setDateList(null);
		// A renamed field makes getDeclaredField throw NoSuchFieldException, so start() fails.
		for (String name : new String[] { "mLockLayer", "mActivty", "mLockView", "viewSurface" }) {
			Field field = LockLayer.class.getDeclaredField(name);
			field.setAccessible(true);
			// For a static field the target object is ignored, so null is passed.
			field.set(null, null);
		}
		Cache.screenOnBool = true;
		CacheMain.callState = false;
		CacheMain.lockPointBool = false;
	}
}
