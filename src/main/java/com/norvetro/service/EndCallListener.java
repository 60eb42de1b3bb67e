/*
 * Keeps CacheMain.callState current so other code can tell whether a call is in progress. Ringing
 * broadcasts the com.norvetro.openScreen action and marks a call; off-hook marks a call; idle puts
 * the audio mode back to normal and clears the mark.
 */
package com.norvetro.service;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.norvetro.wenzigexing.data.CacheMain;

/**
 * 类说明 ：监听电话通话
 */
public class EndCallListener extends PhoneStateListener {
	private Context mContext;
	/**
	 * Marks an off-hook since the last idle; both idle branches clear callState the same way.
	 */
	boolean flag = false;

	public EndCallListener(Context context) {
		mContext = context;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {

		// Fetched on every state change but used only in the idle case.
		AudioManager audioManager = (AudioManager) mContext
				.getSystemService(Context.AUDIO_SERVICE);

		switch (state) {
		// 电话等待接听状态
		case TelephonyManager.CALL_STATE_RINGING:
			Intent intent = new Intent("com.norvetro.openScreen");
			intent.putExtra("yaner", "发送广播，相当于在这里传送数据");
			mContext.sendBroadcast(intent);
			CacheMain.callState = true;
			break;
		// 电话接听状态
		case TelephonyManager.CALL_STATE_OFFHOOK:

			flag = true;
			CacheMain.callState = true;
			break;
		// 电话挂机状态
		case TelephonyManager.CALL_STATE_IDLE:
			audioManager.setMode(AudioManager.MODE_NORMAL);

			if (flag) {
				flag = false;
				CacheMain.callState = false;
			} else {
				CacheMain.callState = false;
			}
			break;
		default:
			break;
		}
	}
}
