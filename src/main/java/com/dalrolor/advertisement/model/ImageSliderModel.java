package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Gson response of the dashboard slider; media_type is "Image" for an image, anything else is a
 * video.
 */
public class ImageSliderModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {
        @SerializedName("media_type")
        public String media_type;
        @SerializedName("media_url")
        public String media_url;
    }
}
