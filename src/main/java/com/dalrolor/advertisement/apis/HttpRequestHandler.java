/*
 * Builds the JSON request bodies for the app's server calls. Each public method creates a fresh
 * JSONObject, puts its arguments under key names from KeyConstant, and returns it, without sending
 * anything or keeping state between calls. Callers reach the methods through one lazily created
 * shared instance from getInstance. Two methods read a whole business form from
 * SingletonListBusiness and expand its opening hours into a days array. Any JSONException while
 * filling is printed and swallowed, so the caller still gets an object holding only the keys put
 * before the failure.
 */
package com.dalrolor.advertisement.apis;

import android.util.Log;

import com.dalrolor.advertisement.utility.SingletonListBusiness;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields besides the shared instance, so the result of each builder depends only on its
 * arguments.
 */
public class HttpRequestHandler {
    private static HttpRequestHandler mInstance;

    /**
     * Creates the instance on the first call and hands back the same object on every later call.
     */
    public static HttpRequestHandler getInstance() {
        if (mInstance == null)
            mInstance = new HttpRequestHandler();
        return mInstance;
    }

    /**
     * Login body with four keys. The push token goes under the token key, and fcm_token_from is
     * always the number 1, never taken from the arguments. A null username, password or token
     * drops that key, because JSONObject.put with a null value removes the mapping instead of
     * storing JSON null.
     */
    public JSONObject getLoginJson(String username, String password,
                                   String fcm_token) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.username, username);
            json.put(KeyConstant.password, password);
            json.put(KeyConstant.fcm_token_from, 1);
            json.put(KeyConstant.token, fcm_token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;

    }

    /**
     * Uses the same token and fcm_token_from pair as the login body, keyed by the numeric user id
     * instead of credentials.
     */
    public JSONObject getLogoutJson(int user_id, String fcm_token) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.user_id, user_id);
            json.put(KeyConstant.token, fcm_token);
            json.put(KeyConstant.fcm_token_from, 1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;

    }

    /**
     * Wraps a single media string under the url key, giving for example {"url":"a.jpg"}.
     */
    public JSONObject getMediaJson(String media) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.url, media);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;

    }

    /**
     * Registration body with ten keys. The image, coordinates and both passwords are sent as the
     * given strings, with no check here that the passwords match.
     */
    public JSONObject getRegisterJson(String name, String lastname,
                                      String email, String mobileNumber, String image, String longitude,
                                      String latitude, String password, String confirm_password, String reference_code) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.first_name, name);
            json.put(KeyConstant.last_name, lastname);
            json.put(KeyConstant.email_id, email);
            json.put(KeyConstant.mobile_number, mobileNumber);
            json.put(KeyConstant.profile_image, image);
            json.put(KeyConstant.longitude, longitude);
            json.put(KeyConstant.latitude, latitude);
            json.put(KeyConstant.password, password);
            json.put(KeyConstant.confirm_password, confirm_password);
            // The reference_code argument is sent under unique_code, not under a referral key.
            json.put(KeyConstant.unique_code, reference_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;

    }

    /**
     * Rating body. The Float rating is stored as a JSON number, and a NaN or infinite rating makes
     * put throw, leaving only business_del_id and user_id in the result.
     */
    public JSONObject getRatingJson(int businessDelId, int userId, Float ratings,
                                    String reviews) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.business_del_id, businessDelId);
            json.put(KeyConstant.user_id, userId);
            json.put(KeyConstant.rating_star, ratings);
            json.put(KeyConstant.rating_description, reviews);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Sends every entry of contactList, in list order, as a JSON array under Mobile_Number. For
     * example, ["111","222"] with business_del_id 5 gives
     * {"business_del_id":5,"Mobile_Number":["111","222"]}.
     */
    public JSONObject getBusinessContactJson(int business_id, ArrayList<String> contactList) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.business_del_id, business_id);
            json.put(KeyConstant.Mobile_Number, new JSONArray(contactList));

        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike most builders here, this one also logs the message through Log.e besides
            // printing the stack trace.
            Log.e("Exception", "Exception is :" + e.getMessage());

        }
        return json;
    }

    /**
     * Mirrors getBusinessContactJson but places the list under Whatsapp_Number.
     */
    public JSONObject getBusinessWhatsappNoJson(int business_id, ArrayList<String> whatsNoList) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.business_del_id, business_id);
            json.put(KeyConstant.Whatsapp_Number, new JSONArray(whatsNoList));

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Exception", "Exception is :" + e.getMessage());
        }
        return json;
    }

    /**
     * The favourite flag is stored as a JSON boolean, true or false, not as 1 or 0.
     */
    public JSONObject getFavUnfavData(int businessDelId, boolean favUnfav) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.business_del_id, businessDelId);
            json.put(KeyConstant.favUnfav, favUnfav);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same two keys as the rating body, without the star value or text.
     */
    public JSONObject getRatingData(int businessDelId, int userId) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.business_del_id, businessDelId);
            json.put(KeyConstant.user_id, userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the same one-key body as getBusinessDetailData.
     */
    public JSONObject getReviewData(int businessDelId) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.business_del_id, businessDelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Update variant of the rating body, adding rating_id first. The primitive float cannot be
     * null, but NaN or infinity still throws in put, so the result stops after user_id.
     */
    public JSONObject getUpdateRatingData(int ratingId, int businessDelId, int user_id,
                                          float rating_star, String rating_description) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.rating_id, ratingId);
            json.put(KeyConstant.business_del_id, businessDelId);
            json.put(KeyConstant.user_id, user_id);
            json.put(KeyConstant.rating_star, rating_star);
            json.put(KeyConstant.rating_description, rating_description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Profile update body with five keys. A null image or email leaves that key out, so the server
     * receives no profile_image or email_id field at all.
     */
    public JSONObject setUpdateProfileData(int userId, String image, String firstName,
                                           String lastName, String email) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.user_id, userId);
            json.put(KeyConstant.profile_image, image);
            json.put(KeyConstant.first_name, firstName);
            json.put(KeyConstant.last_name, lastName);
            json.put(KeyConstant.email_id, email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Puts the latitude argument under area and the longtitude argument under city, next to
     * category_id.
     */
    public JSONObject getBusinessCategory(int categoryId, String latitude, String longtitude) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.category_id, categoryId);
            json.put(KeyConstant.area, latitude);
            json.put(KeyConstant.city, longtitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Search body with the filter text as its only key.
     */
    public JSONObject searchCategory(String filter) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.filter, filter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * One-key body carrying the category id.
     */
    public JSONObject getsubcat(int categoryId) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.category_id, categoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Full new-business body read from the given SingletonListBusiness. The argument must be
     * non-null, and only JSONException is caught, so a null form or a null hours list throws out
     * of this method.
     */
    public JSONObject getListBusinessDetail(SingletonListBusiness singletonListBusiness) {
        JSONObject json;
        JSONArray daysArray = new JSONArray();
        json = new JSONObject();
        try {
            json.put(KeyConstant.user_id, singletonListBusiness.getUser_id());
            json.put(KeyConstant.category_id, singletonListBusiness.getCategory_id());
            // The subcategory value is copied into a JSON array so it is sent as a list, not as
            // one value.
            json.put(KeyConstant.subcategory, new JSONArray(singletonListBusiness.getSubcategory()));
            json.put(KeyConstant.business_name, singletonListBusiness.getBusiness_name());
            json.put(KeyConstant.city, singletonListBusiness.getCity());
            json.put(KeyConstant.contact_person, singletonListBusiness.getContact_person());
            json.put(KeyConstant.mobile_number, singletonListBusiness.getMobile_number());
            json.put(KeyConstant.whatsapp_number, singletonListBusiness.getWhatsapp_number());
            json.put(KeyConstant.landline_number, singletonListBusiness.getLandline_number());
            json.put(KeyConstant.area, singletonListBusiness.getArea());
            json.put(KeyConstant.pincode, singletonListBusiness.getPincode());
            json.put(KeyConstant.building_name, singletonListBusiness.getBuiliding_name());
            json.put(KeyConstant.street_name, singletonListBusiness.getStreet_name());
            json.put(KeyConstant.landmark, singletonListBusiness.getLandmark());
            json.put(KeyConstant.business_email, singletonListBusiness.getBusiness_email());
            json.put(KeyConstant.year_of_establishment, singletonListBusiness.getYear_of_establishment());
            json.put(KeyConstant.website, singletonListBusiness.getWebsite());
            json.put(KeyConstant.facebook, singletonListBusiness.getFacebook());
            json.put(KeyConstant.instagram, singletonListBusiness.getInstagram());
            json.put(KeyConstant.twitter, singletonListBusiness.getTwitter());
            json.put(KeyConstant.linkdin, singletonListBusiness.getLinkdin());
            json.put(KeyConstant.other, singletonListBusiness.getOthers());
            // The media value is put as returned by getMediaArray, without conversion.
            json.put(KeyConstant.media, singletonListBusiness.getMediaArray());
            // Each opening-hours entry becomes one object with day, start_time, end_time and
            // status. Three entries give a days array of three objects in the same order, and an
            // empty list gives [].
            for (int i = 0; i < singletonListBusiness.getHour_operation().size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put(KeyConstant.day, singletonListBusiness.getHour_operation().get(i).getDay());
                obj.put(KeyConstant.start_time, singletonListBusiness.getHour_operation().get(i).getStart_time());
                obj.put(KeyConstant.end_time, singletonListBusiness.getHour_operation().get(i).getEnd_time());
                // Status is the string "1" for every day, whatever the entry holds.
                obj.put(KeyConstant.status, "1");
                daysArray.put(obj);
            }
            // Put only after the loop finishes, so if any day entry throws, the result has no days
            // key at all.
            json.put(KeyConstant.days, daysArray);
            json.put(KeyConstant.longitude, singletonListBusiness.getLng());
            json.put(KeyConstant.latitude, singletonListBusiness.getLat());
            // getRefer_code feeds both unique_code here and referral_code below, so the two keys
            // always carry the same value.
            json.put(KeyConstant.unique_code, singletonListBusiness.getRefer_code());
            json.put(KeyConstant.reference_id, singletonListBusiness.getReference_id());
            json.put(KeyConstant.referral_code, singletonListBusiness.getRefer_code());
            json.put(KeyConstant.referral_code_name, singletonListBusiness.getRefer_code_name());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Edit-form body with the same fields as getListBusinessDetail plus business_del_id. It sends
     * no coordinates, unique_code, reference or referral keys.
     */
    public JSONObject updateBusinessDetail(SingletonListBusiness singletonListBusiness) {
        JSONObject json;
        JSONArray daysArray = new JSONArray();
        json = new JSONObject();
        try {
            json.put(KeyConstant.user_id, singletonListBusiness.getUser_id());
            json.put(KeyConstant.business_del_id, singletonListBusiness.getBusiness_id());
            json.put(KeyConstant.category_id, singletonListBusiness.getCategory_id());
            json.put(KeyConstant.subcategory, new JSONArray(singletonListBusiness.getSubcategory()));
            json.put(KeyConstant.business_name, singletonListBusiness.getBusiness_name());
            json.put(KeyConstant.city, singletonListBusiness.getCity());
            json.put(KeyConstant.contact_person, singletonListBusiness.getContact_person());
            json.put(KeyConstant.mobile_number, singletonListBusiness.getMobile_number());
            json.put(KeyConstant.whatsapp_number, singletonListBusiness.getWhatsapp_number());
            json.put(KeyConstant.landline_number, singletonListBusiness.getLandline_number());
            json.put(KeyConstant.area, singletonListBusiness.getArea());
            json.put(KeyConstant.pincode, singletonListBusiness.getPincode());
            json.put(KeyConstant.building_name, singletonListBusiness.getBuiliding_name());
            json.put(KeyConstant.street_name, singletonListBusiness.getStreet_name());
            json.put(KeyConstant.street_name, singletonListBusiness.getStreet_name());
            json.put(KeyConstant.landmark, singletonListBusiness.getLandmark());
            json.put(KeyConstant.business_email, singletonListBusiness.getBusiness_email());
            json.put(KeyConstant.year_of_establishment, singletonListBusiness.getYear_of_establishment());
            json.put(KeyConstant.website, singletonListBusiness.getWebsite());
            json.put(KeyConstant.facebook, singletonListBusiness.getFacebook());
            json.put(KeyConstant.instagram, singletonListBusiness.getInstagram());
            json.put(KeyConstant.twitter, singletonListBusiness.getTwitter());
            json.put(KeyConstant.linkdin, singletonListBusiness.getLinkdin());
            json.put(KeyConstant.other, singletonListBusiness.getOthers());
            json.put(KeyConstant.media, singletonListBusiness.getMediaArray());
            // Builds the days array the same way as in getListBusinessDetail, status "1" included.
            for (int i = 0; i < singletonListBusiness.getHour_operation().size(); i++) {
                JSONObject obj = new JSONObject();
                obj.put(KeyConstant.day, singletonListBusiness.getHour_operation().get(i).getDay());
                obj.put(KeyConstant.start_time, singletonListBusiness.getHour_operation().get(i).getStart_time());
                obj.put(KeyConstant.end_time, singletonListBusiness.getHour_operation().get(i).getEnd_time());
                obj.put(KeyConstant.status, "1");
                daysArray.put(obj);
            }
            // As in the create body, days is added only once every entry is built.
            json.put(KeyConstant.days, daysArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * userId is a String here, so it is sent as a JSON string such as "7" rather than the number 7
     * used by the int-based builders.
     */
    public JSONObject changePassword(String userId, String oldPassword, String newPassword) {
        JSONObject josn;
        josn = new JSONObject();
        try {
            josn.put(KeyConstant.user_id, userId);
            josn.put(KeyConstant.oldpassword, oldPassword);
            josn.put(KeyConstant.new_password, newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return josn;
    }

    /**
     * OTP request body. The int type is passed through unchanged, and mobile number, email and
     * unique_code are each left out when null.
     */
    public JSONObject getOTP(String mobileNumber, String emailId, String unique_code, int type) {
        JSONObject josn;
        josn = new JSONObject();
        try {
            josn.put(KeyConstant.mobile_number, mobileNumber);
            josn.put(KeyConstant.email_id, emailId);
            josn.put(KeyConstant.unique_code, unique_code);
            josn.put(KeyConstant.type, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return josn;
    }

    /**
     * The reference_code argument is stored under reference_name.
     */
    public JSONObject getReferenceBy(String reference_code) {
        JSONObject josn;
        josn = new JSONObject();
        try {
            josn.put(KeyConstant.reference_name, reference_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return josn;
    }


    /**
     * Verification body pairing the mobile number with the entered code.
     */
    public JSONObject verifyOTP(String mobileNumber, String otp) {
        JSONObject josn;
        josn = new JSONObject();
        try {
            josn.put(KeyConstant.mobile_number, mobileNumber);
            josn.put(KeyConstant.otp, otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return josn;
    }

    /**
     * Reset body keyed by mobile number; unlike changePassword, it carries no user id or old
     * password.
     */
    public JSONObject forgotPwd(String mobileNumber, String newPassword) {
        JSONObject josn;
        josn = new JSONObject();
        try {
            josn.put(KeyConstant.mobile_number, mobileNumber);
            josn.put(KeyConstant.new_password, newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return josn;
    }

    /**
     * One-key body with the business id under business_del_id.
     */
    public JSONObject getBusinessDetailData(int businessId) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.business_del_id, businessId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Dashboard body holding only the user id.
     */
    public JSONObject getBusinessDetailDashboard(int userId) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.user_id, userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Address update body; the coordinates are primitive doubles stored as JSON numbers.
     */
    public JSONObject getUpdateBusinessAddress(int businessId, String building, String street,
                                               String area, String landmark, String city,
                                               String pincode, double longtitude, double latitude) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.business_del_id, businessId);
            json.put(KeyConstant.building_name, building);
            json.put(KeyConstant.street_name, street);
            json.put(KeyConstant.landmark, landmark);
            json.put(KeyConstant.area, area);
            json.put(KeyConstant.city, city);
            json.put(KeyConstant.pincode, pincode);
            // Putting a NaN or infinite double throws JSONException, so a NaN longitude returns an
            // object ending at pincode, with neither coordinate.
            json.put(KeyConstant.longitude, longtitude);
            json.put(KeyConstant.latitude, latitude);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Contact form body. The email goes under emailid, a different key from the email_id used by
     * the registration and profile bodies.
     */
    public JSONObject addContactUs(String name, String email, String subject, String number, String message) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.name, name);
            json.put(KeyConstant.emailid, email);
            json.put(KeyConstant.subject, subject);
            json.put(KeyConstant.mobile_number, number);
            json.put(KeyConstant.message, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same one-key user_id body as getBusinessDetailDashboard.
     */
    public JSONObject getTranscationData(int userId) {
        JSONObject json;
        json = new JSONObject();
        try {
            json.put(KeyConstant.user_id, userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
