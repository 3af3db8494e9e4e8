/*
 * Maps a transaction-history reply with Gson into res, message and a list of Data rows. Each row
 * is one payment tied to a business by business_del_id, with its type, mode, amount, status and
 * start and end dates.
 */
package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MyTransactionModel implements Serializable {

    @SerializedName("res")
    public String res;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public ArrayList<Data> data;

    public static class Data implements Serializable {

        @SerializedName("payment_id")
        public int payment_id;
        @SerializedName("business_del_id")
        public int business_del_id;
        @SerializedName("payment_type")
        public String payment_type;
        @SerializedName("payment_mode")
        public String payment_mode;
        /**
         * Amount and dates are kept as Strings, copied as text by Gson, so any sum or date
         * comparison has to parse them first.
         */
        @SerializedName("payment_amount")
        public String payment_amount;
        @SerializedName("payment_status")
        public String payment_status;
        @SerializedName("remark")
        public String remark;
        @SerializedName("startDate")
        public String startDate;
        @SerializedName("endDate")
        public String endDate;
        @SerializedName("is_active")
        public int is_active;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
    }
}
