/*
 * Maps a registration reply with Gson into res, message and data. data is a list of user records
 * rather than one object, so a single record is read as data.get(0) once the list is known to be
 * non-empty.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RegistrationModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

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
        @SerializedName("registered_on")
        public String registered_on;
        @SerializedName("user_type")
        public String user_type;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
        /**
         * branch_code is an int. is_active beside it is a String while is_deleted is an int, so
         * the two flags need different checks.
         */
        @SerializedName("branch_code")
        public int branch_code;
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
