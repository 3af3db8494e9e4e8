/*
 * Maps a minimal JSON reply with Gson into res and message, each null when its key is absent.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonModel implements Serializable {


    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
}
