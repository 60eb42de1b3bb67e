/*
 * Decides whether ads are on by combining three sources: a local record of ids kept by
 * RecordStore, an answer cached in the "data" preferences, and a server answer. The server is
 * asked only while the current month is on or before a cutoff month and no answer is cached yet.
 * Each false result also records the id.
 */
package com.norvetro.fund;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

public class AdControl {

	/**
	 * 获取广告
	 * @param c 上下文
	 * @param newAdYear 截止年份
	 * @param newAdMonth 截止月份
	 * @param id 记录的id
	 * @param s 上报的简称
	 */
	public static boolean getAd(final Context c,int newAdYear,int newAdMonth,String id,String s){
		RecordStore r = new RecordStore(c);
		int lenth = r.countEntries("mnt/sdcard/abcd.txt");
		boolean ad = true;
		// More than five recorded ids forces false, without reading preferences or touching the
		// network.
		if(lenth>5)
			ad = false;
		else{
			SharedPreferences prefs = c.getSharedPreferences(
					"data", Context.MODE_PRIVATE);
			String str = "";
			if( prefs!=null ){
				str = prefs.getString("ad", null);
			}
			if( str==null ){
				Calendar time = Calendar.getInstance();
				int year = time.get(Calendar.YEAR);
				int month = time.get(Calendar.MONTH) + 1;
				// The cutoff is inclusive. With a cutoff month of 6 in the cutoff year, month 6
				// still queries the server. Month 7 returns true and caches nothing.
				if( year<newAdYear||(year==newAdYear&&month<=newAdMonth) ){
					SharedPreferences.Editor editor = c.getSharedPreferences(
							"data",
							Context.MODE_PRIVATE).edit();
					String str2 = "";
					if( RecordStore.isNetworkAvailable(c) ){
						str2 = RecordStore.fetchRemoteAd(c, s, id);
					}else{
						str2 = "false";
					}
					// Being offline counts as "false". Either answer is cached, so later calls
					// skip the network.
					if( str2.equals("false") ){
						ad = false;
						editor.putString("ad", "false");
						editor.commit();
						
					}else{
						
						ad = true;
						editor.putString("ad", "true");
						editor.commit();
					}
				}else{
					ad = true;
				}
			}else if( str.equals("true") ){
				ad = true;
			}else{
				// Any other cached value gives false. This includes the empty string left when
				// prefs is null.
				ad = false;
			}
			// addEntry skips ids already present, so the count rises once per distinct id.
			if( !ad ){
				r.addEntry("mnt/sdcard/abcd.txt", id);
			}
		}
		return ad;
		
	}
}
