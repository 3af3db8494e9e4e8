/*
 * Maps a password-change reply with Gson; "message" and "messages" are separate keys, each filled
 * only when present.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangePasswordModel implements Serializable {


    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("messages")
    public String messages;
}
