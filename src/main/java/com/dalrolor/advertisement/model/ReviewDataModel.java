/*
 * Maps a review-list reply with Gson into res, message and a list of Data rows. Each row is one
 * rating of a business by a user, with the star value and text. It also nests two objects: the
 * reviewer's User_rating record and a Business_rating holding only the business name.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ReviewDataModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {

        @SerializedName("rating_id")
        public int rating_id;
        @SerializedName("business_del_id")
        public int business_del_id;
        @SerializedName("user_id")
        public int user_id;
        /**
         * A float, so half-star values such as 3.5 are kept; Gson also accepts an integer JSON
         * value, turning 4 into 4.0.
         */
        @SerializedName("rating_star")
        public float rating_star;
        @SerializedName("rating_description")
        public String rating_description;
        @SerializedName("user_rating")
        public User_rating user_rating;
        @SerializedName("business_rating")
        public Business_rating business_rating;
    }

    public static class User_rating implements Serializable {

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
    }

    /**
     * Holds only business_name, so the business id of a review comes from Data.business_del_id.
     */
    public static class Business_rating implements Serializable{

        @SerializedName("business_name")
        public String business_name;
    }
}
