/*
 * Maps a login reply with Gson into res, message, the user's Data record and a token. The token is
 * read from the key "Accesstoken", whose capital A must match the JSON exactly.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginDataModel implements Serializable {

    @SerializedName("data")
    public Data data;
    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("Accesstoken")
    public String Accesstoken;

    public static class Data implements Serializable {

        @SerializedName("user_id")
        public int user_id;
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("mobile_number")
        public String mobile_number;
        @SerializedName("email_id")
        public String email_id;
        @SerializedName("profile_image")
        public String profile_image;
        @SerializedName("user_type")
        public String user_type;
        /**
         * is_active is a String here while is_deleted is an int. Gson turns a JSON number into
         * text for the String field but needs a number for the int.
         */
        @SerializedName("is_active")
        public String is_active;
        @SerializedName("is_deleted")
        public int is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
