/*
 * Gson reads a response whose data is one object, not an array, holding a single rating record
 * with its star value, description and ids.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetRatingModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Data data;

    public static class Data implements Serializable {
        @SerializedName("rating_star")
        public float rating_star;
        @SerializedName("rating_by")
        public int rating_by;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("business_del_id")
        public int business_del_id;
        @SerializedName("rating_id")
        public int rating_id;
        @SerializedName("rating_description")
        public String rating_description;
        @SerializedName("is_active")
        public int is_active;
    }
}
