/*
 * Gson fills this from a JSON response whose data array lists category rows, each with id, name,
 * icon, parent id, flags and timestamps.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ServiceListModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {
        @SerializedName("category_id")
        public int category_id;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("category_icon")
        public String category_icon;
        @SerializedName("parent_id")
        public int parent_id;
        @SerializedName("is_active")
        public int is_active;
        @SerializedName("is_deleted")
        public int is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;

        /**
         * Gson builds Data with its no-arg constructor, so this initializer runs and the flag
         * stays false unless the JSON has an isChecked key; the flag is also written out when the
         * object is serialized back to JSON.
         */
        @SerializedName("isChecked")
        public boolean isChecked=false;
    }
}
