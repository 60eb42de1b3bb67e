/*
 * Holds process-wide static settings that any class can change. Only lockPointBool is loaded and
 * saved, by InitData; every other field keeps its initializer until assigned.
 */
package com.norvetro.wenzigexing.data;

public class CacheMain {

    private static String appPackName;
    public static int year = 2013;
    public static int mon = 12;

    public static boolean testBool = false;

    public static boolean adFlag = true;

    /**
     * InitData.init replaces this default with the saved value, or false if none is saved.
     */
    public static boolean lockPointBool = false;

    public static int pointNum = 0;
    public static String pointStr = "积分";

    public static int pointSpend = 1;

    public static boolean callState = false;

    public static String getAppPackName() {
        return appPackName;
    }

    public static void setAppPackName(String appPackName) {
        CacheMain.appPackName = appPackName;
    }

}
