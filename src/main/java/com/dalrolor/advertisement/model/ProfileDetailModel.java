/*
 * Maps a profile reply with Gson into res, message and one Data record. Data holds the user's
 * name, contact, address, referral and location fields, plus a nested Credential_User with login
 * details. Every class is Serializable, so the credential block is included whenever the profile
 * object graph is serialized.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileDetailModel implements Serializable {

    @SerializedName("data")
    public Data data;
    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;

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
        @SerializedName("address_line_1")
        public String address_line_1;
        @SerializedName("address_line_2")
        public String address_line_2;
        @SerializedName("city")
        public String city;
        @SerializedName("state")
        public String state;
        @SerializedName("country")
        public String country;
        /**
         * Stored as an int, so a numeric string such as "01234" parses to 1234. Text containing
         * letters makes Gson's parse fail.
         */
        @SerializedName("zip_code")
        public int zip_code;
        @SerializedName("referral_code")
        public String referral_code;
        @SerializedName("referral_code_name")
        public String referral_code_name;
        @SerializedName("unique_code")
        public String unique_code;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("user_type")
        public String user_type;
        /**
         * Filled only from the key display_profile_image, separately from profile_image; nothing
         * here derives one from the other.
         */
        @SerializedName("display_profile_image")
        public String display_profile_image;
        @SerializedName("credential_User")
        public Credential_User credential_User;
        @SerializedName("code")
        public int code;
    }

    /**
     * Nested under Data.credential_User. Its user_id sits beside Data.user_id and is read from its
     * own key.
     */
    public static class Credential_User implements Serializable {

        @SerializedName("user_cred_id")
        public int user_cred_id;
        @SerializedName("username")
        public String username;
        @SerializedName("password")
        public String password;
        @SerializedName("registration_type")
        public String registration_type;
        @SerializedName("user_id")
        public int user_id;
    }
}
