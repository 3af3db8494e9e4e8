/*
 * Holds the JSON key names used by the request body builders; each constant's value is the exact
 * string the server receives. Changing a value renames that field in every body that uses it, so
 * it must match what the server expects.
 */
package com.dalrolor.advertisement.apis;

public class KeyConstant {
    public static final String username = "username";
    public static final String password = "password";
    /**
     * Sent with the token in the login and logout bodies, always with the number 1.
     */
    public static final String fcm_token_from = "fcm_token_from";
    public static final String token = "token";
    public static final String user_id = "user_id";
    public static final String url = "url";
    public static final String first_name = "first_name";
    public static final String last_name = "last_name";
    /**
     * email_id and emailid, declared below, are different keys. The contact form uses emailid,
     * while the registration, profile and OTP bodies use email_id.
     */
    public static final String email_id = "email_id";
    public static final String mobile_number = "mobile_number";
    public static final String profile_image = "profile_image";
    public static final String longitude = "longitude";
    public static final String latitude = "latitude";
    public static final String confirm_password = "confirm_password";
    public static final String unique_code = "unique_code";
    /**
     * Names the business id in the rating, review, favourite, contact, address and detail bodies.
     */
    public static final String business_del_id = "business_del_id";
    public static final String rating_star = "rating_star";
    public static final String rating_description = "rating_description";
    public static final String rating_id = "rating_id";
    /**
     * Differs from mobile_number only in letter case, and JSON keys are case-sensitive, so the two
     * are separate fields. This one carries the array of a business's contact numbers.
     */
    public static final String Mobile_Number = "Mobile_Number";
    /**
     * Likewise distinct from whatsapp_number below: this key holds an array, that one the form's
     * whatsapp value.
     */
    public static final String Whatsapp_Number = "Whatsapp_Number";
    public static final String favUnfav = "favUnfav";
    public static final String category_id = "category_id";
    public static final String area = "area";
    public static final String city = "city";
    public static final String filter = "filter";
    public static final String category_name = "category_name";
    public static final String contact_person = "contact_person";
    public static final String whatsapp_number = "whatsapp_number";
    public static final String landline_number = "landline_number";
    public static final String pincode = "pincode";
    public static final String building_name = "building_name";
    public static final String street_name = "street_name";
    public static final String landmark = "landmark";
    public static final String business_email = "business_email";
    public static final String twitter = "twitter";
    public static final String linkdin = "linkdin";
    public static final String other = "other";
    public static final String year_of_establishment = "year_of_establishment";
    public static final String website = "website";
    public static final String facebook = "facebook";
    public static final String instagram = "instagram";
    public static final String business_name = "business_name";
    public static final String day = "day";
    public static final String start_time = "start_time";
    public static final String end_time = "end_time";
    /**
     * Used in each day entry, where the builders always set it to the string "1".
     */
    public static final String status = "status";
    public static final String days = "days";
    public static final String media = "media";
    public static final String media_type = "media_type";
    /**
     * media_url and mediaUrl below are separate keys that differ in spelling.
     */
    public static final String media_url = "media_url";
    public static final String business_time = "business_time";
    public static final String subcategory = "subcategory";
    public static final String business_rating = "business_rating";
    public static final String oldpassword = "oldpassword";
    public static final String new_password = "new_password";
    public static final String type = "type";
    public static final String otp = "otp";
    public static final String mediaUrl = "mediaUrl";

    public static final String emailid = "emailid";
    public static final String subject = "subject";
    public static final String message = "message";
    public static final String name = "name";
    /**
     * getReferenceBy sends its reference code under this key.
     */
    public static final String reference_name = "reference_name";
    public static final String reference_id = "reference_id";

    /**
     * Both referral keys are put by getListBusinessDetail only.
     */
    public static String referral_code = "referral_code";
    public static String referral_code_name = "referral_code_name";



}
