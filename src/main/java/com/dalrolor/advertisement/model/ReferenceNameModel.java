/*
 * Maps a reply listing users with Gson into res, message and a list of Data records. Each record
 * holds the user's id, name, contact, profile image, type and account flags.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReferenceNameModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    /**
     * An empty JSON array yields an empty list, while a missing data key leaves the list null, so
     * callers reading data need to handle both.
     */
    public static class Data  implements Serializable {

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
        @SerializedName("registered_on")
        public String registered_on;
        @SerializedName("user_type")
        public String user_type;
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
