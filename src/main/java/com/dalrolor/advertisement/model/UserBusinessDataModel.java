/*
 * Gson maps a response whose data list holds detailed entries: flat contact, address, location and
 * social text fields, plus nested business_user, business_user_reference, category, subcategory,
 * media, time and rating objects, each rating with a nested user_rating name pair. The shape is
 * close to SearchBusinessCategoryModel, but it has its own nested classes and several keys are
 * typed differently, so parsed objects from one model cannot stand in for the other.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserBusinessDataModel implements Serializable {


    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    /**
     * Null when the data key is absent, and an empty list for an empty JSON array.
     */
    @SerializedName("data")
    public ArrayList<Data> data;

    /**
     * Static nested, so Gson can instantiate it alone; each element of data becomes one of these.
     */
    public static class Data implements Serializable {
        @SerializedName("business_user")
        public Business_user business_user;
        @SerializedName("business_email")
        public String business_email;
        @SerializedName("registered_on")
        public String registered_on;
        @SerializedName("business_media")
        public ArrayList<Business_media> business_media;
        @SerializedName("business_time")
        public ArrayList<Business_time> business_time;
        @SerializedName("business_sub_category")
        public ArrayList<Business_sub_category> business_sub_category;
        @SerializedName("is_allow_for_business_list")
        public int is_allow_for_business_list;
        /**
         * Null when the response omits the business_user_reference object.
         */
        @SerializedName("business_user_reference")
        public Business_user_reference business_user_reference;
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
         * String here, unlike the int pincode in SearchBusinessCategoryModel, so a quoted value
         * keeps any leading zero and non-digit text as written.
         */
        @SerializedName("pincode")
        public String pincode;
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
        @SerializedName("code")
        public int code;
        /**
         * Double here but String in SearchBusinessCategoryModel; a quoted value such as "4.5"
         * still parses to 4.5, while non-numeric text makes Gson throw.
         */
        @SerializedName("avg_rating")
        public double avg_rating;
        @SerializedName("total_rating")
        public String total_rating;
        @SerializedName("contact_person")
        public String contact_person;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("year_of_establishment")
        public int year_of_establishment;
        @SerializedName("landline_number")
        public String landline_number;
        @SerializedName("whatsapp_number")
        public String whatsapp_number;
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
        /**
         * Each element holds an int star count and a nested user_rating; the list is null when the
         * key is absent.
         */
        @SerializedName("business_rating")
        public ArrayList<Business_rating> business_rating;
        @SerializedName("reference_id")
        public int reference_id;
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
        @SerializedName("unique_code")
        public String unique_code;
    }

    public static class Business_media implements Serializable {
        @SerializedName("media_type")
        public int media_type;
        @SerializedName("media_url")
        public String media_url;
        /**
         * Has no annotation, so its JSON key comes from the Gson instance's field naming policy;
         * under the default identity policy that is the field name itself.
         */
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
        @SerializedName("Start_time")
        public String Start_time;
        @SerializedName("end_time")
        public String end_time;
    }

    public static class Business_sub_category implements Serializable {

        @SerializedName("businsess_subcategory")
        public Businsess_subcategory businsess_subcategory;
        /**
         * Reads the key Category_id with a capital C; Gson matches case-sensitively, so a
         * lowercase category_id key, as read in SearchBusinessCategoryModel, would leave this 0.
         */
        @SerializedName("Category_id")
        public int Category_id;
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

    public static class Businsess_subcategory implements Serializable {

        @SerializedName("Category_name")
        public String Category_name;
    }

    /**
     * Only four fields of this object are mapped; Gson ignores any other keys in it by default.
     */
    public static class Business_user_reference implements Serializable {
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("unique_code")
        public String unique_code;
    }

    public static class Business_rating implements Serializable {
        /**
         * Int star count: whole numbers like 4 read fine, but a fractional value such as 3.5 makes
         * Gson throw a parse error for the whole response.
         */
        @SerializedName("rating_star")
        public int rating_star;
        @SerializedName("rating_description")
        public String rating_description;
        @SerializedName("user_rating")
        public User_rating user_rating;
    }

    public static class User_rating implements Serializable {
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("last_name")
        public String last_name;
    }
}
