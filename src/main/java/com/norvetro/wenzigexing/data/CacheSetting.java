/*
 * Keeps one static lock flag, starting false, behind a getter and setter; nothing shown saves it.
 */
package com.norvetro.wenzigexing.data;

public class CacheSetting {
    private static boolean openLockBool = false;

    public static boolean isOpenLockBool() {
        return openLockBool;
    }

    public static void setOpenLockBool(boolean openLockBool) {
        CacheSetting.openLockBool = openLockBool;
    }
}
