/*
 * Maps a different shape of business reply with Gson. Here the business row, its sub-category
 * links, media and opening times arrive as four sibling keys at the top level, not inside one data
 * object. Each nested type carries is_active, is_deleted, createdAt and updatedAt for its row.
 * Media, time and sub-category rows each repeat business_del_id, so they can be matched back to
 * the Business. Absent keys leave lists and objects null and ints at 0.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessDetailsModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    /**
     * Each field name equals its class name (Business, SubCategory, Media, Time). In a type
     * position a bare name such as Business means the nested class. In an expression it resolves
     * to the field.
     */
    @SerializedName("Business")
    public Business Business;
    @SerializedName("SubCategory")
    public ArrayList<SubCategory> SubCategory;
    @SerializedName("Media")
    public ArrayList<Media> Media;
    @SerializedName("Time")
    public ArrayList<Time> Time;

    public static class Business implements Serializable {

        @SerializedName("business_del_id")
        public int business_del_id;
        @SerializedName("category_id")
        public int category_id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("business_name")
        public String business_name;
        @SerializedName("year_of_establishment")
        public int year_of_establishment;
        @SerializedName("business_email")
        public String business_email;
        @SerializedName("mobile_number")
        public String mobile_number;
        @SerializedName("landline_number")
        public String landline_number;
        @SerializedName("contact_person")
        public String contact_person;
        @SerializedName("website")
        public String website;
        @SerializedName("facebook")
        public String facebook;
        @SerializedName("instagram")
        public String instagram;
        @SerializedName("twitter")
        public String twitter;
        @SerializedName("linkdin")
        public String linkdin;
        @SerializedName("other")
        public String other;
        @SerializedName("building_name")
        public String building_name;
        @SerializedName("street_name")
        public String street_name;
        @SerializedName("landmark")
        public String landmark;
        @SerializedName("area")
        public String area;
        @SerializedName("city")
        public String city;
        @SerializedName("pincode")
        public int pincode;
        @SerializedName("is_active")
        public int is_active;
        @SerializedName("is_deleted")
        public int is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }

    public static class SubCategory implements Serializable {

        @SerializedName("business_category_id")
        public int business_category_id;
        @SerializedName("business_del_id")
        public int business_del_id;
        /**
         * This category_id is a String, unlike the int category_id in Business, so comparing the
         * two needs a conversion first.
         */
        @SerializedName("category_id")
        public String category_id;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }

    /**
     * Rows are kept as delivered. Nothing filters on is_active or is_deleted during parsing, so
     * inactive or deleted media still appear in the Media list.
     */
    public static class Media implements Serializable {

        @SerializedName("media_type")
        public int media_type;
        @SerializedName("is_active")
        public int is_active;
        @SerializedName("is_deleted")
        public int is_deleted;
        @SerializedName("business_del_id")
        public int business_del_id;
        @SerializedName("media_id")
        public int media_id;
        @SerializedName("media_url")
        public String media_url;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }

    /**
     * Keys here are all lower case, so the start time is read from "start_time". Each row is one
     * day's entry, identified by time_id.
     */
    public static class Time implements Serializable {

        @SerializedName("status")
        public String status;
        @SerializedName("start_time")
        public String start_time;
        @SerializedName("end_time")
        public String end_time;
        @SerializedName("day")
        public String day;
        @SerializedName("is_active")
        public int is_active;
        @SerializedName("is_deleted")
        public int is_deleted;
        @SerializedName("business_del_id")
        public int business_del_id;
        @SerializedName("time_id")
        public int time_id;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
