/*
 * Maps the JSON reply for one business with Gson into res, message and a single Data object. Data
 * holds the listing's contact, address, social links, coordinates and rating text directly. It
 * also nests the category, the owner's user record and three lists: sub-categories, weekly opening
 * times and media items. Every class implements Serializable, so the whole graph, nested lists
 * included, can be written with Java serialization as one object. Any key absent from the JSON
 * leaves a String, list or nested object null and an int at 0.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessDetailsDataModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    /**
     * Ids, year, pincode, code and flags are ints, so Gson needs a JSON number or numeric text
     * there. Latitude, longitude, avg_rating and total_rating are Strings and must be parsed
     * before any arithmetic.
     */
    public static class Data implements Serializable {

        @SerializedName("website")
        public String website;
        @SerializedName("year_of_establishment")
        public int year_of_establishment;
        @SerializedName("instagram")
        public String instagram;
        @SerializedName("facebook")
        public String facebook;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("landline_number")
        public String landline_number;
        @SerializedName("other")
        public String other;
        @SerializedName("business_name")
        public String business_name;
        @SerializedName("mobile_number")
        public String mobile_number;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("landmark")
        public String landmark;
        @SerializedName("linkdin")
        public String linkdin;
        @SerializedName("twitter")
        public String twitter;
        @SerializedName("category_id")
        public int category_id;
        @SerializedName("registered_on")
        public String registered_on;
        @SerializedName("street_name")
        public String street_name;
        @SerializedName("business_del_id")
        public int business_del_id;
        @SerializedName("business_email")
        public String business_email;
        @SerializedName("city")
        public String city;
        @SerializedName("contact_person")
        public String contact_person;
        @SerializedName("building_name")
        public String building_name;
        @SerializedName("area")
        public String area;
        @SerializedName("longitude")
        public String longitude;
        @SerializedName("code")
        public int code;
        @SerializedName("business_category")
        public Business_category business_category;
        /**
         * Each element wraps a category_id and a further nested object holding the sub-category's
         * name. The name is therefore read as
         * business_sub_category.get(i).businsess_subcategory.Category_name.
         */
        @SerializedName("business_sub_category")
        public ArrayList<Business_sub_category> business_sub_category;
        @SerializedName("business_user")
        public Business_user business_user;
        @SerializedName("pincode")
        public int pincode;
        @SerializedName("ActiveExpire")
        public String ActiveExpire;
        @SerializedName("avg_rating")
        public String avg_rating;
        @SerializedName("total_rating")
        public String total_rating;
        @SerializedName("is_allow_for_business_list")
        public int is_allow_for_business_list;
        /**
         * favUnfav and markNotification are ints, so Gson expects numbers here; a JSON true or
         * false in either key makes parsing fail.
         */
        @SerializedName("favUnfav")
        public int favUnfav;
        @SerializedName("markNotification")
        public int markNotification;
        @SerializedName("whatsapp_number")
        public String whatsapp_number;
        /**
         * Kept in the order the JSON array gives; nothing here sorts the days or checks that each
         * day appears only once.
         */
        @SerializedName("business_time")
        public ArrayList<Business_time> business_time;
        @SerializedName("business_media")
        public ArrayList<Business_media> business_media;
        @SerializedName("reference_id")
        public int reference_id;



    }

    /**
     * Gson matches keys case-sensitively, so the start time is read only from "Start_time" with a
     * capital S, while end_time is lower case.
     */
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

    public static class Business_sub_category implements Serializable {

        @SerializedName("category_id")
        public int category_id;
        @SerializedName("businsess_subcategory")
        public Businsess_subcategory businsess_subcategory;
    }

    /**
     * Holds only the name. Gson reads it from the key "Category_name" with a capital C, so a key
     * in any other case leaves it null.
     */
    public static class Businsess_subcategory implements Serializable {

        @SerializedName("Category_name")
        public String Category_name;
    }

    /**
     * Owner account nested in the business record. Its user_id sits beside Data.user_id, and each
     * is read independently from its own key.
     */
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
        @SerializedName("registered_on")
        public String registered_on;
        @SerializedName("user_type")
        public String user_type;
        @SerializedName("latitude")
        public String latitude;
        @SerializedName("longitude")
        public String longitude;
    }

    /**
     * One photo or video entry of the business, with its own media_id, a media_type number and an
     * is_active flag.
     */
    public static class Business_media implements Serializable{


        @SerializedName("business_del_id")
        public int business_del_id;
        @SerializedName("is_active")
        public int is_active;
        @SerializedName("media_id")
        public int media_id;
        @SerializedName("media_url")
        public String media_url;
        @SerializedName("media_type")
        public int media_type;
        public String display_media_url;
    }
}
