/*
 * Stand-in for the splash-ad SDK's error (the ad SDK is not served by any registry).
 */
package com.qq.e.comm.util;

/**
 * Lacks the SDK's getErrorCode and getErrorMsg.
 */
public class AdError {

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

}
