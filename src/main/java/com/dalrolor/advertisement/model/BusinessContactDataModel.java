/*
 * Maps a JSON reply with Gson into res, message and a list of Data entries. Each entry pairs a
 * business_del_id and a total_business count with the category it belongs to.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BusinessContactDataModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {

        @SerializedName("total_business")
        public int total_business;
        @SerializedName("business_del_id")
        public int business_del_id;
        @SerializedName("business_category")
        public Business_category business_category;

    }

    /**
     * Declared at the top level of the model, not inside Data, yet Gson fills it only through
     * Data.business_category. It keeps that category's id, name and parent_id.
     */
    public static class Business_category implements Serializable {

        @SerializedName("category_id")
        public int category_id;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("parent_id")
        public int parent_id;
    }
}
