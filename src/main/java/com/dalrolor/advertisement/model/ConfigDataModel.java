package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson response of the app configuration: the current Android version, whether updating is
 * forced, and where to get it. Its text key is "msg", not "message".
 */
public class ConfigDataModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("android_app_version")
        public String android_app_version;
        @SerializedName("android_force_update")
        public boolean android_force_update;
        @SerializedName("android_app_url")
        public String android_app_url;
    }
}
