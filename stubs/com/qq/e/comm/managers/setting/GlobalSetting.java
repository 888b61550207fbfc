/*
 * Stand-in for the splash-ad SDK's global settings (the ad SDK is not served by any registry):
 * keeps the distribution channel the app reports.
 */
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {

    private static int channel;

    private GlobalSetting() {
    }

    public static void setChannel(int value) {
        channel = value;
    }

}
