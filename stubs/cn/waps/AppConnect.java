/*
 * 替身(stand-in)：外部广告/积分墙SDK cn.waps 在此无法获取，这里只写本应用调用到的成员。
 * 不联网：积分余额保存在本地，从0开始(未付费)，只有测试自己调用 awardPoints 才会增加；
 * 各 show* 打开 setAdViewClassName 指定的广告界面。
 */
package cn.waps;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

public class AppConnect {
	private static AppConnect instance;
	private static final String CURRENCY_NAME = "积分";

	private Context mContext;
	private String adViewClassName;
	private Dialog popAdDialog;
	private int points = 0;

	private AppConnect(Context context) {
		mContext = context;
	}

	public static AppConnect getInstance(String appId, String appPid, Context context) {
		return getInstance(context);
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect(context);
		}
		instance.mContext = context;
		return instance;
	}

	public void setAdViewClassName(String className) {
		adViewClassName = className;
	}

	public void initPopAd(Context context) {
		popAdDialog = new Dialog(context);
	}

	public void showPopAd(Context context) {
		showAdView(context);
	}

	public Dialog getPopAdDialog() {
		return popAdDialog;
	}

	/** 查询积分：在调用者的线程上立即回调 */
	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	/** 消费积分：不足时回调失败 */
	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount > points) {
			notifier.getUpdatePointsFailed("积分不足");
			return;
		}
		points -= amount;
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	/** 奖励积分：只有测试自己调用 */
	public void awardPoints(int amount, UpdatePointsNotifier notifier) {
		points += amount;
		notifier.getUpdatePoints(CURRENCY_NAME, points);
	}

	public void showOffers(Context context) {
		showAdView(context);
	}

	public void showMore(Context context) {
		showAdView(context);
	}

	public void showFeedback() {
		showAdView(mContext);
	}

	private void showAdView(Context context) {
		if (adViewClassName == null) {
			return;
		}
		Intent intent = new Intent();
		intent.setClassName(context, adViewClassName);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
