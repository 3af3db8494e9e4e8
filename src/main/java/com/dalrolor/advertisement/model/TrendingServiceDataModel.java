/*
 * Gson maps a response whose data list pairs a nested category object with two ints,
 * business_del_id and total_business.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TrendingServiceDataModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {
        @SerializedName("business_category")
        public Business_category business_category;
        @SerializedName("business_del_id")
        public int business_del_id;
        @SerializedName("total_business")
        public int total_business;
    }

    /**
     * A separate class from the Business_category types in the other models, though it has the
     * same four keys; an object of one cannot be passed where another is expected.
     */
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
