/*
 * Shows a dialog that cannot be dismissed by back press or an outside touch, asking the user to
 * collect points through AppConnect's offers. The message and button text are built from the
 * static values in CacheMain at the moment pointSpendDialog is called.
 */
package com.norvetro.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.waps.AppConnect;

import com.norvetro.wenzigexing.data.CacheMain;

public class PointDialog{
	
	/**
	 * Must be an Activity, because it both builds the AlertDialog and is passed to AppConnect to
	 * show the offers.
	 */
	private Activity mContext;
	
	public PointDialog(Activity context){
		mContext = context;
	}
	
	/**
	 * 积分消耗
	 */
	public void pointSpendDialog(){
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		// Point figures are read once here, so later changes to CacheMain do not update a dialog
		// already on screen.
		builder.setMessage("您只需下载1个应用，打开一次，获取积分后，消耗 "+String.valueOf(CacheMain.pointSpend)+CacheMain.pointStr+"。\n便永久免费使用(当前积分数:"+CacheMain.pointNum+")")
				.setCancelable(false)
				.setPositiveButton("获取"+CacheMain.pointStr, new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						AppConnect.getInstance(mContext).showOffers(mContext);
					}
				})
				.setNegativeButton("考虑一下", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		builder.create().show();
	}
	
}
