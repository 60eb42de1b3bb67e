package com.norvetro.lockview.data;

import android.content.Context;
import android.util.Log;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.AnimMoudle;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.MoveDateDraw;
import com.norvetro.lockview.spriteDraw.ownDesignMoudle.MoveTimeDraw;

import java.util.ArrayList;

/**
 * Holds the drawing objects built from the parsed layout, one list per module type.
 */
public class CacheForSprite {

	private static ArrayList<AnimMoudle> animMoudleList;
	private static ArrayList<MoveTimeDraw> timeList;
	private static ArrayList<MoveDateDraw> dateList;

	/*
	 * 创建类
	 */
	public static void init(Context mcontext) {
		// Builds again whenever any of the three lists is still null.
		if (animMoudleList == null || timeList == null || dateList == null) {
			Log.i("lock", "初始化数据");
			// Module types are compared exactly and case-sensitively, and a context with a null
			// module type throws NullPointerException here.
			for (int i = 0; i < CacheForOwnDesign.getContextList().size(); i++) {
				if (CacheForOwnDesign.getContextList().get(i).getModuleType()
						.equals("common_anim.xml")) {
					// Each list is created only when a matching module type appears, so a type
					// missing from the layout leaves its getter returning null.
					if (animMoudleList == null) {
						animMoudleList = new ArrayList<AnimMoudle>();
					}
					animMoudleList.add(new AnimMoudle(mcontext,
							CacheForOwnDesign.getContextList().get(i)));
				} else if (CacheForOwnDesign.getContextList().get(i).getModuleType()
						.equals("moudle_time.xml")) {
					if (timeList == null) {
						timeList = new ArrayList<MoveTimeDraw>();
					}
					timeList.add(new MoveTimeDraw(mcontext,
							CacheForOwnDesign.getContextList().get(i)));
				} else if (CacheForOwnDesign.getContextList().get(i).getModuleType()
						.equals("moudle_date.xml")) {
					if (dateList == null) {
						dateList = new ArrayList<MoveDateDraw>();
					}
					dateList.add(new MoveDateDraw(mcontext,
							CacheForOwnDesign.getContextList().get(i)));
				}
			}
		}
	}

	/**
	 * @return the animMoudleList
	 */
	public static ArrayList<AnimMoudle> getAnimMoudleList() {
		return animMoudleList;
	}

	/**
	 * @param animMoudleList
	 *            the animMoudleList to set
	 */
	public static void setAnimMoudleList(ArrayList<AnimMoudle> animMoudleList) {
		CacheForSprite.animMoudleList = animMoudleList;
	}

	/**
	 * @return the timeList
	 */
	public static ArrayList<MoveTimeDraw> getTimeList() {
		return timeList;
	}

	/**
	 * @param timeList
	 *            the timeList to set
	 */
	public static void setTimeList(ArrayList<MoveTimeDraw> timeList) {
		CacheForSprite.timeList = timeList;
	}

	/**
	 * @return the dateList
	 */
	public static ArrayList<MoveDateDraw> getDateList() {
		return dateList;
	}

	/**
	 * @param dateList
	 *            the dateList to set
	 */
	public static void setDateList(ArrayList<MoveDateDraw> dateList) {
		CacheForSprite.dateList = dateList;
	}

}
