/*
 * Gson maps a response whose data list holds package entries, each with price, type, flags and
 * timestamps.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionPackageModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<Data> data;

    public static class Data implements Serializable {
        @SerializedName("package_id")
        public int package_id;
        @SerializedName("package_name")
        public String package_name;
        @SerializedName("package_description")
        public String package_description;
        /**
         * The amount is kept as text while the amount with GST is a double, so arithmetic needs
         * the double field or a parse of this string.
         */
        @SerializedName("package_amount")
        public String package_amount;
        @SerializedName("currency")
        public String currency;
        @SerializedName("package_type")
        public String package_type;
        @SerializedName("is_active")
        public int is_active;
        @SerializedName("package_amount_with_gst")
        public double package_amount_with_gst;
        /**
         * Boolean field: Gson takes JSON true or false, or a string it parses as a boolean; a
         * numeric 0 or 1 here fails the parse.
         */
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
