package com.dalrolor.advertisement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Opening hours of one day: day 1 is Monday … 7 is Sunday; the times are kept as shown.
 */
public class BusinessTimeModel implements Serializable {

    @SerializedName("day")
    public int day;
    @SerializedName("start_time")
    public String start_time;
    @SerializedName("end_time")
    public String end_time;

    public BusinessTimeModel(int day, String start_time, String end_time) {
        this.day = day;
        this.start_time = start_time;
        this.end_time = end_time;
    }

    public int getDay() {
        return day;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
