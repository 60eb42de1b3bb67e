/*
 * Syncs CacheMain.lockPointBool with the private init_info preferences: init loads the flag, and
 * update saves it after a change.
 */
package com.norvetro.wenzigexing.data;

import android.content.Context;
import android.content.SharedPreferences;

public class InitData {
    public static void init(Context context) {
        SharedPreferences spf = context.getSharedPreferences("init_info", Context.MODE_PRIVATE);
        CacheMain.lockPointBool = spf.getBoolean("lockPointBool", false);
    }
    public static void update(Context context){
        SharedPreferences spf = context.getSharedPreferences("init_info", Context.MODE_PRIVATE);
        // commit writes synchronously and blocks the caller until the save finishes.
        spf.edit().putBoolean("lockPointBool", CacheMain.lockPointBool).commit();
    }
}
