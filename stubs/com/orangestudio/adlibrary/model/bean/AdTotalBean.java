/*
 * Stand-in for the ad library's config bean (the ad library is not served by any registry):
 * the fields of the ad config JSON that the app reads, filled by Gson.
 */
package com.orangestudio.adlibrary.model.bean;

import java.util.List;

public class AdTotalBean {

    private List<Object> thirdAd;
    private String hideVersion;
    private String hideChannel;

    public List<Object> getThirdAd() {
        return thirdAd;
    }

    public String getHideVersion() {
        return hideVersion;
    }

    public String getHideChannel() {
        return hideChannel;
    }
}
