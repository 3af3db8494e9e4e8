/*
 * Maps a JSON reply with Gson into res, message and one nested Data record. Data holds an
 * enquiry's name, phone, subject, email and message, plus the timestamps and contactus_id that the
 * reply carries.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddEnquiryModel implements Serializable {

    @SerializedName("data")
    public Data data;
    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;

    public static class Data implements Serializable {

        @SerializedName("name")
        public String name;
        @SerializedName("mobile_number")
        public String mobile_number;
        @SerializedName("subject")
        public String subject;
        @SerializedName("emailid")
        public String emailid;
        @SerializedName("message")
        public String message;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
        /**
         * Kept as a String, so Gson stores the JSON value as text even when it arrives as a
         * number.
         */
        @SerializedName("contactus_id")
        public String contactus_id;
    }
}
