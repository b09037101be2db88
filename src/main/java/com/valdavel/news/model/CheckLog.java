/*
 * Collects app-start timing measurements, device details and app details into one object that Gson
 * serializes. Ten named TimeBean stopwatches are transient fields, so Gson skips them. createList
 * copies their references into the serialized data list, and that list is what carries the timings
 * out. Because data holds the same objects, timings recorded after createList still appear in it.
 * Replacing a bean through a setter after createList leaves the old object in data.
 */
package com.valdavel.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckLog {

    /**
     * Appends the ten beans in a fixed order with no duplicate check, so calling it twice lists
     * every timing twice. data keeps whatever references exist at call time, so do any setter
     * replacements first.
     */
    public void createList() {
        data.add(appLaunch);
        data.add(getVersion);
        data.add(getSplash);
        data.add(getMenu);
        data.add(getNotification);
        data.add(getLiveNews);
        data.add(getPlistaconfig);
        data.add(splashView);
        data.add(mainView);
        data.add(pushView);
    }

    /**
     * Non-static inner class, so each bean needs an enclosing CheckLog. The constructor is
     * package-private, so code outside this package gets beans only through CheckLog's getters.
     */
    public class TimeBean {

        /**
         * Not annotated but not transient either, so Gson writes it under the key result. It stays
         * 0 until setEndTime runs.
         */
        private long result;

        @SerializedName("name")
        private String name;

        @SerializedName("startTime")
        private String startTime;

        @SerializedName("endTime")
        private String endTime;

        TimeBean(String name) {
            this.name = name;
            // Both times start as "0", so setEndTime can parse startTime even if no start was set.
            // In that case the result equals the end value itself.
            startTime = "0";
            endTime = "0";
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getName() {
            return name;
        }

        /**
         * Stores endTime first, then parses both strings as longs: start "1000" and end "1250"
         * give a result of 250. A non-numeric string throws NumberFormatException after endTime
         * has already changed, which leaves result stale. setStartTime does not recompute, so set
         * the start before the end.
         */
        public void setEndTime(String endTime) {
            this.endTime = endTime;
            result = Long.parseLong(this.endTime) - Long.parseLong(startTime);
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

    }

    @SerializedName("appVersion")
    private String appVersion;

    public String getAppVersion() {
        return appVersion;
    }

    @SerializedName("appOS")
    private String appOS;
    @SerializedName("systemTime")
    private String systemTime;
    @SerializedName("deviceType")
    private String deviceType = "a";

    @SerializedName("deviceID")
    private String deviceID;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    @SerializedName("deviceIdentify")
    private String deviceIdentify;

    public String getDeviceIdentify() {
        return deviceIdentify;
    }

    public void setDeviceIdentify(String deviceIdentify) {
        this.deviceIdentify = deviceIdentify;
    }

    @SerializedName("pushToken")
    private String pushToken;
    /**
     * The only timing data Gson serializes; it starts empty and is filled by createList.
     */
    @SerializedName("data")
    private List<TimeBean> data = new ArrayList<TimeBean>();
    /**
     * transient makes Gson skip these fields, so their SerializedName annotations have no effect
     * on output.
     */
    @SerializedName("appLaunch")
    private transient TimeBean appLaunch = new TimeBean("appLaunch");
    @SerializedName("getVersion")
    private transient TimeBean getVersion = new TimeBean("getVersion");
    @SerializedName("getSplash")
    private transient TimeBean getSplash = new TimeBean("getSplash");
    @SerializedName("getMenu")
    private transient TimeBean getMenu = new TimeBean("getMenu");
    @SerializedName("getNotification")
    private transient TimeBean getNotification = new TimeBean("getNotification");
    @SerializedName("getLiveNews")
    private transient TimeBean getLiveNews = new TimeBean("getLiveNews");
    @SerializedName("getPlistaconfig")
    private transient TimeBean getPlistaconfig = new TimeBean("getPlistaconfig");
    @SerializedName("splashView")
    private transient TimeBean splashView = new TimeBean("splashView");
    @SerializedName("mainView")
    private transient TimeBean mainView = new TimeBean("mainView");
    private transient TimeBean pushView = new TimeBean("pushView");

    public List<TimeBean> getData() {
        return data;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public String getAppOS() {
        return appOS;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppOS(String appOS) {
        this.appOS = appOS;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public TimeBean getAppLaunch() {
        return appLaunch;
    }

    public TimeBean getGetVersion() {
        return getVersion;
    }

    public TimeBean getGetSplash() {
        return getSplash;
    }

    public TimeBean getGetMenu() {
        return getMenu;
    }

    public TimeBean getPushView() {
        return pushView;
    }

    public TimeBean getGetNotification() {
        return getNotification;
    }

    public TimeBean getGetLiveNews() {
        return getLiveNews;
    }

    public TimeBean getGetPlistaconfig() {
        return getPlistaconfig;
    }

    public TimeBean getSplashView() {
        return splashView;
    }

    public TimeBean getMainView() {
        return mainView;
    }


    /**
     * Writes pushView despite its name; like every bean setter here, it does not update data.
     */
    public void setGetPush(TimeBean Push) {
        this.pushView = Push;
    }

    public void setAppLaunch(TimeBean appLaunch) { this.appLaunch = appLaunch; }

    public void setGetVersion(TimeBean getVersion) { this.getVersion = getVersion;}

    public void setGetSplash(TimeBean getSplash) { this.getSplash = getSplash;}

    public void setGetMenu(TimeBean getMenu) {this.getMenu = getMenu;}

    public void setGetNotification(TimeBean getNotification) {this.getNotification = getNotification;}

    public void setGetLiveNews(TimeBean getLiveNews) { this.getLiveNews = getLiveNews;}

    public void setGetPlistaconfig(TimeBean getPlistaconfig) { this.getPlistaconfig = getPlistaconfig;}

    public void setSplashView(TimeBean splashView) { this.splashView = splashView;}

    public void setMainView(TimeBean mainView) {this.mainView = mainView;}

}
