/*
 * Plain holder for the values a tracking setup needs: app key, user id, opt-out flag and ad id,
 * each settable on its own.
 */
package app.tracking;

public class UserTrackingInfo {
    private String appKey;
    private String userId;//用户Id
    /**
     * A boxed Boolean, so null stays distinct from false.
     */
    private Boolean optOut;
    private String adId;//广告Id

    public String getAppKey() {
        return appKey;
    }

    public String getUserId() {
        return userId;
    }

    public Boolean getOptOut() {
        return optOut;
    }

    public String getAdId() {
        return adId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOptOut(Boolean optOut) {
        this.optOut = optOut;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
