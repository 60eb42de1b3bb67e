package com.norvetro.lockview.data;

import com.norvetro.lockview.bean.ContextBean;
import com.norvetro.lockview.bean.MoudleBean;
import com.norvetro.lockview.bean.event.AllEventBean;
import com.norvetro.lockview.bean.event.WayBean;
import com.norvetro.lockview.bean.function.ActionBean;
import com.norvetro.lockview.bean.function.FunctionBean;

import java.util.ArrayList;

/*
 * 自定义布局文件数据缓存
 */
public class CacheForOwnDesign {

	/**
	 * The paths below are built from mainPath once, when the class loads; changing mainPath later
	 * does not change them.
	 */
	public static String mainPath = "ownDesignPackage/";// 总路径
	public static String contextPath = mainPath + "layout/contextLock.xml";// 模块路径
	public static String wayPath = mainPath + "layout/events/ways.xml";// 获取触摸坐标文件路径
	public static String allEventPath = mainPath + "layout/events/allEvents.xml";// 事件路径
	public static String actionPath = mainPath + "layout/action/action.xml";// 动作路径
	public static String functionPath = mainPath + "layout/action/function.xml";// 执行类型路径

	public static String moudleAnimPath = mainPath + "layout/module/moudle_anim.xml";// 动画模块文件路径
	public static String moudleTxtPath = mainPath + "layout/module/moudle_txt.xml";// 文字模块文件路径
	public static String moudleTimePath = mainPath + "layout/module/moudle_time.xml";// 时钟模块文件路径
	public static String moudleDatePath = mainPath + "layout/module/moudle_date.xml";// 日期模块文件路径

	// 布局文件
	private static ArrayList<ContextBean> contextList;
	// 触屏坐标数据
	private static ArrayList<WayBean> wayList;
	// 模块数据
	private static MoudleBean moudleBean;
	// 事件数据
	private static ArrayList<AllEventBean> allEventList;
	// 触发动作数据
	private static ArrayList<ActionBean> actionList;
	// 事件类型数据
	private static ArrayList<FunctionBean> functionList;

	/**
	 * @return the contextList
	 */
	public static ArrayList<ContextBean> getContextList() {
		// The layout, way and module getters create an empty holder on first access, so they never
		// return null.
		if (contextList == null) {
			contextList = new ArrayList<ContextBean>();
		}
		return contextList;
	}

	/**
	 * @param contextList
	 *            the contextList to set
	 */
	public static void setContextList(ArrayList<ContextBean> contextList) {
		// Passing null here makes the next getContextList call create a new empty list.
		CacheForOwnDesign.contextList = contextList;
	}

	/**
	 * @return the wayList
	 */
	public static ArrayList<WayBean> getWayList() {
		if (wayList == null) {
			wayList = new ArrayList<WayBean>();
		}
		return wayList;
	}

	/**
	 * @param wayList
	 *            the wayList to set
	 */
	public static void setWayList(ArrayList<WayBean> wayList) {
		CacheForOwnDesign.wayList = wayList;
	}

	/**
	 * @return the moudleBean
	 */
	public static MoudleBean getMoudleBean() {
		// InitAnimMoudle writes its list through this getter, so the bean created here is the one
		// that gets filled.
		if (moudleBean == null) {
			moudleBean = new MoudleBean();
		}
		return moudleBean;
	}

	/**
	 * @param moudleBean
	 *            the moudleBean to set
	 */
	public static void setMoudleBean(MoudleBean moudleBean) {
		CacheForOwnDesign.moudleBean = moudleBean;
	}

	/**
	 * @return the allEventList
	 */
	public static ArrayList<AllEventBean> getAllEventList() {
		// Unlike the getters above, this returns null until setAllEventList runs; the action and
		// function getters behave the same way.
		return allEventList;
	}

	/**
	 * @param allEventList
	 *            the allEventList to set
	 */
	public static void setAllEventList(ArrayList<AllEventBean> allEventList) {
		CacheForOwnDesign.allEventList = allEventList;
	}

	/**
	 * @return the actionList
	 */
	public static ArrayList<ActionBean> getActionList() {
		return actionList;
	}

	/**
	 * @param actionList
	 *            the actionList to set
	 */
	public static void setActionList(ArrayList<ActionBean> actionList) {
		CacheForOwnDesign.actionList = actionList;
	}

	/**
	 * @return the functionList
	 */
	public static ArrayList<FunctionBean> getFunctionList() {
		return functionList;
	}

	/**
	 * @param functionList
	 *            the functionList to set
	 */
	public static void setFunctionList(ArrayList<FunctionBean> functionList) {
		CacheForOwnDesign.functionList = functionList;
	}

}
