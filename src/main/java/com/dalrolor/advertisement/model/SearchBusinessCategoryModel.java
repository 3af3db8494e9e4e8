/*
 * Gson maps a JSON response onto this tree: the outer object holds res and message text and a data
 * array. Each Data element pairs flat text and number fields with nested objects and arrays for
 * business_user, media, time, subcategory and category. Reading code walks from data into these
 * fields and must null-check each object and list, since Gson leaves any field whose key is absent
 * at its default.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable on this class and on every nested class lets the whole parsed tree go through Java
 * serialization; one non-serializable nested type would make that throw NotSerializableException.
 */
public class SearchBusinessCategoryModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    /**
     * Static, so Gson can create it without an enclosing SearchBusinessCategoryModel instance.
     */
    public static class Data implements Serializable {
        @SerializedName("business_user")
        public Business_user business_user;
        @SerializedName("registered_on")
        public String registered_on;
        @SerializedName("business_media")
        public ArrayList<Business_media> business_media;
        @SerializedName("business_time")
        public ArrayList<Business_time> business_time;
        @SerializedName("business_sub_category")
        public ArrayList<Business_sub_category> business_sub_category;
        /**
         * A primitive int absent from the JSON keeps 0, so 0 here cannot be told apart from a
         * missing key.
         */
        @SerializedName("is_allow_for_business_list")
        public int is_allow_for_business_list;
        @SerializedName("business_category")
        public Business_category business_category;
        @SerializedName("category_id")
        public int category_id;
        @SerializedName("street_name")
        public String street_name;
        @SerializedName("building_name")
        public String building_name;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("mobile_number")
        public String mobile_number;
        @SerializedName("business_name")
        public String business_name;
        @SerializedName("business_del_id")
        public int business_del_id;
        /**
         * Read as int here but as String in UserBusinessDataModel; a quoted value such as "123456"
         * still parses, but text with a non-digit makes the whole parse fail.
         */
        @SerializedName("pincode")
        public int pincode;
        @SerializedName("landmark")
        public String landmark;
        @SerializedName("city")
        public String city;
        @SerializedName("area")
        public String area;
        @SerializedName("markNotification")
        public int markNotification;
        @SerializedName("other")
        public String other;
        @SerializedName("ActiveExpire")
        public String ActiveExpire;
        @SerializedName("code")
        public int code;
        /**
         * A JSON number such as 4.5 is still accepted and stored as the text "4.5", since Gson's
         * string adapter reads numbers as their text.
         */
        @SerializedName("avg_rating")
        public String avg_rating;
        @SerializedName("total_rating")
        public String total_rating;
    }

    public static class Business_user implements Serializable {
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
        @SerializedName("registered_on")
        public String registered_on;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
    }

    public static class Business_media implements Serializable {
        @SerializedName("media_type")
        public int media_type;
        @SerializedName("media_url")
        public String media_url;
        @SerializedName("display_media_url")
        public String display_media_url;
        @SerializedName("is_active")
        public int is_active;
        @SerializedName("media_id")
        public int media_id;
        @SerializedName("business_del_id")
        public int business_del_id;
    }

    public static class Business_time implements Serializable {
        @SerializedName("day")
        public String day;
        @SerializedName("status")
        public String status;
        /**
         * Gson matches keys case-sensitively, so only a key spelled Start_time, with a capital S,
         * fills this field.
         */
        @SerializedName("Start_time")
        public String Start_time;
        @SerializedName("end_time")
        public String end_time;
    }

    public static class Business_sub_category implements Serializable {
        @SerializedName("category_id")
        public int category_id;
        /**
         * Gson matches this key letter for letter, so any other spelling in the annotation would
         * leave the field null.
         */
        @SerializedName("businsess_subcategory")
        public Businsess_subcategory businsess_subcategory;

    }
    public static class Businsess_subcategory implements Serializable {
        @SerializedName("Category_name")
        public String Category_name;

    }

    public static class Business_category implements Serializable {
        @SerializedName("category_id")
        public int category_id;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("category_icon")
        public String category_icon;
        @SerializedName("parent_id")
        public int parent_id;
    }
}
