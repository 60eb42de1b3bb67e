/*
 * Checks and spends the user's AppConnect point balance before a paid feature is enabled. spend
 * asks AppConnect for the balance, spins until getUpdatePoints stores it in CacheMain and sets the
 * flag, then either requests the spend or shows PointDialog. When CacheMain.adFlag is false,
 * nothing is checked and spend returns true.
 */
package com.norvetro.point;

import android.app.Activity;
import android.content.Context;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.norvetro.dialog.PointDialog;
import com.norvetro.wenzigexing.data.CacheMain;

public class SpendPoint implements UpdatePointsNotifier {
	/**
	 * Set only by getUpdatePoints and never reset, so a reused instance skips the wait on its
	 * second call.
	 */
	private boolean getPointSuccess=false;
	/**
	 * 消费积分
	 * @param context 上下文
	 * @param point 需要消耗的积分
	 * @return 成功为true
	 */
	public boolean spend(Context context, int point) {
		boolean temFlag = true;
		if(CacheMain.adFlag){
			AppConnect.getInstance(context).getPoints(this);
			// 等待积分查询回调
			while(!getPointSuccess){
				
			}
			// Example: with pointNum 80 and point 100, the dialog opens and spend returns false;
			// with 120, the spend is requested and true returns without waiting for its result.
			if (CacheMain.pointNum >= point) {
				AppConnect.getInstance(context).spendPoints(point, this);
			} else {
				new PointDialog((Activity) context).pointSpendDialog();
				temFlag = false;
			}
		}
		return temFlag;
	}

	@Override
	public void getUpdatePointsFailed(String arg0) {

	}

	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		CacheMain.pointNum = pointTotal;
		CacheMain.pointStr = currencyName;
		System.out.println("更新积分"+String.valueOf(pointTotal));
		getPointSuccess=true;

	}

}
