/*
 * Holds one business draft in a process-wide static instance that getInstance creates lazily and
 * shares with every caller until clearInstance drops it. The steps of the flow write their fields
 * through the setters, and the same instance is read later, so those writes must come first and
 * nothing may clear the instance in between. Values are held by reference: lists and the JSONArray
 * passed in are the caller's own objects, and getters hand them back as they are, so changes made
 * through a getter show up in the draft. No member here is synchronized.
 */
package com.dalrolor.advertisement.utility;

import com.dalrolor.advertisement.model.BusinessTimeModel;
import com.dalrolor.advertisement.model.EditUploadedMediaModel;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Holds the business being listed or edited while its steps fill it in; HttpRequestHandler builds
 * the request body from it. clearInstance() starts the next business afresh.
 */
public class SingletonListBusiness {

    /**
     * Null until the first getInstance and again after clearInstance, so the next getInstance then
     * builds an empty draft.
     */
    private static SingletonListBusiness instance;
    /**
     * The int ids start at 0 in a new draft, and their getters return 0 until a setter runs.
     */
    private int user_id;
    private int business_id;
    private int category_id;
    /**
     * Unlike media and hour_operation this list starts null, so reading it before setSubcategory
     * gives null, not an empty list.
     */
    private ArrayList<Integer> subcategory;
    /**
     * Each String field starts null in a new draft and stays null unless its setter is called.
     */
    private String business_name;
    private String contact_person;
    private String mobile_number;
    private String whatsapp_number;
    private String landline_number;
    private String builiding_name;
    private String area;
    private String landmark;
    private String city;
    private String pincode;
    private String street_name;
    /**
     * The coordinates are stored as strings exactly as the caller passed them and are never parsed
     * here.
     */
    private String lat;
    private String lng;
    private String year_of_establishment;
    private String business_email;
    private String website;
    private String facebook;
    private String instagram;
    private String twitter;
    private String linkdin;
    private String others;
    private String refer_code;
    private String refer_code_name;
    private String reference_id;
    /**
     * Starts as an empty list in each new draft, so getMedia returns a list that can be added to
     * without a setter.
     */
    private ArrayList<EditUploadedMediaModel> media = new ArrayList<>();
    /**
     * Starts null and is kept apart from media; setting one never changes the other.
     */
    private JSONArray mediaArray;
    /**
     * Starts as an empty list, like media; setHour_operation swaps in the caller's list instead of
     * copying it.
     */
    private ArrayList<BusinessTimeModel> hour_operation = new ArrayList<>();

    /**
     * Each later call returns the same object, with all its fields, until clearInstance runs.
     */
    public static SingletonListBusiness getInstance() {
        if (instance == null) {
            instance = new SingletonListBusiness();
        }
        return instance;
    }

    /**
     * Clears only the static reference. The object it is called on keeps its data, so code still
     * holding that object sees the old draft while getInstance starts a new one.
     */
    public void clearInstance() {
        instance = null;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes the draft directly.
     */
    public ArrayList<Integer> getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(ArrayList<Integer> subcategory) {
        this.subcategory = subcategory;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getContact_person() {
        return contact_person;
    }

    public void setContact_person(String contact_person) {
        this.contact_person = contact_person;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public String getWhatsapp_number() {
        return whatsapp_number;
    }

    public void setWhatsapp_number(String whatsapp_number) {
        this.whatsapp_number = whatsapp_number;
    }

    public String getLandline_number() {
        return landline_number;
    }

    public void setLandline_number(String landline_number) {
        this.landline_number = landline_number;
    }

    public String getBuiliding_name() {
        return builiding_name;
    }

    public void setBuiliding_name(String builiding_name) {
        this.builiding_name = builiding_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getStreet_name() {
        return street_name;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getYear_of_establishment() {
        return year_of_establishment;
    }

    public void setYear_of_establishment(String year_of_establishment) {
        this.year_of_establishment = year_of_establishment;
    }

    public String getBusiness_email() {
        return business_email;
    }

    public void setBusiness_email(String business_email) {
        this.business_email = business_email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getLinkdin() {
        return linkdin;
    }

    public void setLinkdin(String linkdin) {
        this.linkdin = linkdin;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getRefer_code() {
        return refer_code;
    }

    public void setRefer_code(String refer_code) {
        this.refer_code = refer_code;
    }

    public String getRefer_code_name() {
        return refer_code_name;
    }

    public void setRefer_code_name(String refer_code_name) {
        this.refer_code_name = refer_code_name;
    }

    public String getReference_id() {
        return reference_id;
    }

    public void setReference_id(String reference_id) {
        this.reference_id = reference_id;
    }

    public ArrayList<EditUploadedMediaModel> getMedia() {
        return media;
    }

    /**
     * Replaces the list outright; passing null makes getMedia return null from then on.
     */
    public void setMedia(ArrayList<EditUploadedMediaModel> media) {
        this.media = media;
    }

    public JSONArray getMediaArray() {
        return mediaArray;
    }

    public void setMediaArray(JSONArray mediaArray) {
        this.mediaArray = mediaArray;
    }

    public ArrayList<BusinessTimeModel> getHour_operation() {
        return hour_operation;
    }

    /**
     * Passing null here makes getHour_operation return null rather than the empty list a new draft
     * starts with.
     */
    public void setHour_operation(ArrayList<BusinessTimeModel> hour_operation) {
        this.hour_operation = hour_operation;
    }
}
