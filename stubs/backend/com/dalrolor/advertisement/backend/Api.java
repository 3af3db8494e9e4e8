package com.dalrolor.advertisement.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * The backend API's data and endpoints (part of the BackendServer stand-in). Every answer has
 * "res" ("1" ok, "0" refused) and "message"; keys and types follow the app's models. Calls are
 * serialized by the server.
 */
class Api {
    static final String[] DAYS = {"", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    /** Text fields of a business, kept as sent. */
    static final String[] TEXT = {"business_name", "contact_person", "mobile_number", "whatsapp_number",
            "landline_number", "building_name", "street_name", "landmark", "area", "city", "pincode",
            "business_email", "year_of_establishment", "website", "facebook", "instagram", "twitter",
            "linkdin", "other", "latitude", "longitude"};
    /** Paths that act for the user of the bearer token: without a valid one they answer 401. */
    static final Set<String> NEEDS_USER = new HashSet<>(Arrays.asList("changepassword", "getUserProfileDetail",
            "getuserWiseBusinessDetail", "favUnfavBusinessapp", "addratingdetail", "updateRatingDetail",
            "getreferenceuser", "addBusinessDetail", "getpaymentHistoryApp", "updateBusinessContactNumberApp",
            "updateBusinessWhatsappNumberApp", "updateBusinessAddress", "updateProfile", "updateBusinessDetail"));

    /** Ends a request with another HTTP status than 200 and {"res":"0","message":...}. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        int id;
        String first, last, mobile, email, password, image = "", lat = "", lng = "", code, referralCode = "",
                referralName = "", created, updated;
    }

    static class Business {
        int id, userId, categoryId, referenceId;
        Map<String, String> f = new HashMap<>();
        List<Integer> subs = new ArrayList<>();
        List<JsonObject> media = new ArrayList<>();
        /** Day number (1 = Monday) to {start, end, status}. */
        TreeMap<Integer, String[]> hours = new TreeMap<>();
        String created, updated, expires = "";
    }

    static class Rating {
        int id, businessId, userId;
        double star;
        String text, created, updated;
    }

    private final String root;
    private final SecureRandom random = new SecureRandom();
    /** What getConfig answers as data; BackendServer.setConfig changes it. */
    final JsonObject config;
    private final JsonArray dashboard = new JsonArray();
    private final JsonArray packages;
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<User> users = new ArrayList<>();
    private final List<Business> businesses = new ArrayList<>();
    private final List<Rating> ratings = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    final List<JsonObject> enquiries = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    /** Mobile number to the OTP awaiting verification and its type; then to the verified type. */
    private final Map<String, String[]> pendingOtp = new HashMap<>();
    private final Map<String, String> verified = new HashMap<>();
    /** The SMS outbox: the last OTP sent to each number. */
    final Map<String, String> outbox = new HashMap<>();
    private int mediaSeq;

    Api(JsonObject seed, String root) {
        this.root = root;
        config = seed.getAsJsonObject("config");
        for (JsonElement e : seed.getAsJsonArray("dashboard")) {
            JsonObject m = new JsonObject();
            m.addProperty("media_type", e.getAsJsonObject().get("media_type").getAsString());
            m.addProperty("media_url", root + "media/" + e.getAsJsonObject().get("file").getAsString());
            dashboard.add(m);
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            String icon = root + "media/" + c.get("icon").getAsString();
            categories.add(category(c.get("category_id").getAsInt(), c.get("category_name").getAsString(), icon, 0));
            for (JsonElement s : c.getAsJsonArray("sub")) {
                JsonArray sub = s.getAsJsonArray();
                categories.add(category(sub.get(0).getAsInt(), sub.get(1).getAsString(), icon, c.get("category_id").getAsInt()));
            }
        }
        packages = seed.getAsJsonArray("packages");
        for (JsonElement e : packages) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("is_active", 1);
            p.addProperty("is_deleted", false);
            p.addProperty("createdAt", now());
            p.addProperty("updatedAt", now());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) addUser(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("businesses")) {
            Business b = new Business();
            b.userId = e.getAsJsonObject().get("user_id").getAsInt();
            addBusiness(b, e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("ratings")) {
            JsonObject r = e.getAsJsonObject();
            addRating(r.get("business_del_id").getAsInt(), r.get("user_id").getAsInt(), r);
        }
    }

    JsonObject call(String path, JsonObject in, String authorization) {
        boolean needsUser = NEEDS_USER.contains(path) || (path.equals("getRatingDetail") && in.has("user_id"));
        User me = user(authorization, needsUser);
        JsonObject out;
        Business b;
        switch (path) {
            case "getConfig":
                out = ok("Success");
                out.addProperty("msg", "Success");
                out.add("data", config);
                return out;
            case "getDashboardImages":
                return ok("Success", dashboard);
            case "getCategory":
                return getCategory(in);
            case "getTrendingServices":
                return trending();
            case "login":
                return login(in);
            case "getOTP":
                return getOtp(in);
            case "verifyOTP": {
                String mobile = trim(str(in, "mobile_number"));
                String[] pending = pendingOtp.get(mobile);
                if (pending == null || !pending[0].equals(trim(str(in, "otp")))) return no("Invalid OTP");
                pendingOtp.remove(mobile);
                verified.put(mobile, pending[1]);
                return ok("OTP verified successfully");
            }
            case "register":
                return register(in);
            case "forgotPassword": {
                String mobile = trim(str(in, "mobile_number"));
                User u = byMobile(mobile);
                if (u == null) return no("Mobile number is not registered");
                if (!"2".equals(verified.get(mobile))) return no("Please verify your mobile number first");
                if (trim(str(in, "new_password")).isEmpty()) return no("Please enter a new password");
                verified.remove(mobile);
                setPassword(u, str(in, "new_password"));
                return ok("Password reset successfully");
            }
            case "changepassword":
                if (!me.password.equals(str(in, "oldpassword"))) return no("Old password is incorrect");
                if (trim(str(in, "new_password")).isEmpty()) return no("Please enter a new password");
                setPassword(me, str(in, "new_password"));
                return ok("Password changed successfully");
            case "logout":
                tokens.remove(trim(str(in, "token")));
                return ok("Logout successfully");
            case "getUserProfileDetail":
                out = ok("Success");
                out.add("data", userJson(me));
                return out;
            case "updateProfile": {
                String email = str(in, "email_id");
                User other = email == null ? null : byEmail(email);
                if (other != null && other != me) return no("Email is already registered");
                if (in.has("first_name")) me.first = str(in, "first_name");
                if (in.has("last_name")) me.last = str(in, "last_name");
                if (email != null) me.email = trim(email);
                if (in.has("profile_image")) me.image = str(in, "profile_image");
                me.updated = now();
                out = ok("Profile updated successfully");
                out.add("data", userJson(me));
                return out;
            }
            case "addContactUs": {
                JsonObject e = new JsonObject();
                for (String k : new String[]{"name", "mobile_number", "subject", "emailid", "message"}) {
                    e.addProperty(k, str(in, k) == null ? "" : str(in, k));
                }
                e.addProperty("contactus_id", String.valueOf(enquiries.size() + 1));
                e.addProperty("createdAt", now());
                e.addProperty("updatedAt", now());
                enquiries.add(e);
                out = ok("Thank you, we will contact you soon");
                out.add("data", e);
                return out;
            }
            case "getBusinessDetailCategoryWiseApp": {
                int category = num(str(in, "category_id"));
                JsonArray list = new JsonArray();
                for (Business x : businesses) {
                    if ((x.categoryId == category || x.subs.contains(category))
                            && sameOrAny(str(in, "area"), x.f.get("area")) && sameOrAny(str(in, "city"), x.f.get("city"))) {
                        list.add(businessJson(x, me));
                    }
                }
                return ok(list.size() == 0 ? "No business found" : "Success", list);
            }
            case "getBusinessDetail":
                b = business(num(str(in, "business_del_id")));
                if (b == null) return no("Business not found");
                out = ok("Success");
                out.add("data", businessJson(b, me));
                return out;
            case "getuserWiseBusinessDetail":
                b = businessOf(me);
                if (b == null) return no("No business found", new JsonArray());
                JsonArray one = new JsonArray();
                one.add(businessJson(b, me));
                return ok("Success", one);
            case "favUnfavBusinessapp": {
                b = business(num(str(in, "business_del_id")));
                if (b == null) return no("Business not found");
                Set<Integer> favs = favourites.get(me.id);
                if (favs == null) favourites.put(me.id, favs = new HashSet<>());
                boolean fav = "true".equals(str(in, "favUnfav")) || "1".equals(str(in, "favUnfav"));
                if (fav) favs.add(b.id);
                else favs.remove(b.id);
                return ok(fav ? "Added to favourites" : "Removed from favourites");
            }
            case "addratingdetail":
                b = business(num(str(in, "business_del_id")));
                if (b == null) return no("Business not found");
                if (str(in, "rating_star") == null) return no("Please give a rating");
                if (rating(b.id, me.id) != null) return no("You have already rated this business");
                out = ok("Rating added successfully");
                out.add("data", ratingJson(addRating(b.id, me.id, in)));
                return out;
            case "updateRatingDetail": {
                Rating r = null;
                for (Rating x : ratings) if (x.id == num(str(in, "rating_id")) && x.userId == me.id) r = x;
                if (r == null) return no("Rating not found");
                if (str(in, "rating_star") != null) r.star = in.get("rating_star").getAsDouble();
                if (in.has("rating_description")) r.text = str(in, "rating_description");
                r.updated = now();
                return ok("Rating updated successfully");
            }
            case "getRatingDetail": {
                int id = num(str(in, "business_del_id"));
                JsonArray list = new JsonArray();
                if (me != null && in.has("user_id")) {
                    Rating r = rating(id, me.id);
                    if (r == null) return no("No rating found", list);
                    list.add(ratingJson(r));
                    return ok("Success", list);
                }
                for (int i = ratings.size() - 1; i >= 0; i--) {
                    if (ratings.get(i).businessId == id) list.add(ratingJson(ratings.get(i)));
                }
                return ok(list.size() == 0 ? "No reviews yet" : "Success", list);
            }
            case "getreferenceuser": {
                String q = trim(str(in, "reference_name")).toLowerCase(Locale.ROOT);
                JsonArray list = new JsonArray();
                for (User u : users) {
                    if (u != me && (u.first + " " + u.last).toLowerCase(Locale.ROOT).contains(q)) list.add(userJson(u));
                }
                return ok(list.size() == 0 ? "No user found" : "Success", list);
            }
            case "getsubscriptionPackagesApp":
                return ok("Success", packages);
            case "getpaymentHistoryApp": {
                JsonArray list = new JsonArray();
                for (JsonObject p : payments) if (p.get("user_id").getAsInt() == me.id) list.add(p);
                return ok(list.size() == 0 ? "No transactions found" : "Success", list);
            }
            case "addBusinessDetail":
                return addBusinessDetail(me, in);
            case "updateBusinessDetail":
                b = owned(me, in);
                if (b == null) return no("Business not found");
                if (in.has("category_id") && category(num(str(in, "category_id"))) == null) return no("Please select a valid category");
                apply(b, in);
                return ok("Business updated successfully");
            case "updateBusinessContactNumberApp":
            case "updateBusinessWhatsappNumberApp": {
                b = owned(me, in);
                if (b == null) return no("Business not found");
                boolean contact = path.equals("updateBusinessContactNumberApp");
                JsonElement numbers = in.get(contact ? "Mobile_Number" : "Whatsapp_Number");
                StringBuilder joined = new StringBuilder();
                if (numbers != null && numbers.isJsonArray()) {
                    for (JsonElement n : numbers.getAsJsonArray()) {
                        if (joined.length() > 0) joined.append(',');
                        joined.append(n.getAsString().trim());
                    }
                }
                if (contact && joined.length() == 0) return no("Please add a contact number");
                b.f.put(contact ? "mobile_number" : "whatsapp_number", joined.toString());
                b.updated = now();
                return ok(contact ? "Contact numbers updated successfully" : "WhatsApp numbers updated successfully");
            }
            case "updateBusinessAddress":
                b = owned(me, in);
                if (b == null) return no("Business not found");
                for (String k : new String[]{"building_name", "street_name", "landmark", "area", "city", "pincode", "longitude", "latitude"}) {
                    if (str(in, k) != null) b.f.put(k, str(in, k));
                }
                b.updated = now();
                return ok("Address updated successfully");
            default:
                throw new Refusal(404, "Not found");
        }
    }

    // ---- accounts

    /** The token's user; null for a guest ("Bearer null", "Bearer " or no header). */
    private User user(String authorization, boolean required) {
        String t = trim(authorization);
        if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
        if (t.isEmpty() || t.equals("null")) {
            if (required) throw new Refusal(401, "Please log in");
            return null;
        }
        Integer id = tokens.get(t);
        if (id == null) throw new Refusal(401, "Token expired, please log in again");
        return users.get(id - 1);
    }

    private JsonObject login(JsonObject in) {
        String name = trim(str(in, "username"));
        User u = byMobile(name) != null ? byMobile(name) : byEmail(name);
        if (u == null || !u.password.equals(str(in, "password"))) return no("Invalid username or password");
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Integer.toHexString(random.nextInt(16)));
        tokens.put(token.toString(), u.id);
        JsonObject out = ok("Login successfully");
        out.addProperty("Accesstoken", token.toString());
        out.add("data", userJson(u));
        return out;
    }

    private JsonObject getOtp(JsonObject in) {
        String mobile = trim(str(in, "mobile_number"));
        String type = str(in, "type") == null ? "1" : str(in, "type");
        if (mobile.isEmpty()) return no("Please enter mobile number");
        if (type.equals("2")) {
            if (byMobile(mobile) == null) return no("Mobile number is not registered");
        } else {
            String refusal = registrationRefusal(mobile, str(in, "email_id"), str(in, "unique_code"));
            if (refusal != null) return no(refusal);
        }
        String otp = String.valueOf(100000 + random.nextInt(900000));
        pendingOtp.put(mobile, new String[]{otp, type});
        outbox.put(mobile, otp);
        System.out.println("[backend] SMS to " + mobile + ": your OTP is " + otp);
        return ok("OTP sent successfully");
    }

    private String registrationRefusal(String mobile, String email, String referralCode) {
        if (byMobile(mobile) != null) return "Mobile number is already registered";
        if (!trim(email).isEmpty() && byEmail(email) != null) return "Email is already registered";
        if (!trim(referralCode).isEmpty() && byCode(referralCode) == null) return "Invalid refer code";
        return null;
    }

    private JsonObject register(JsonObject in) {
        String mobile = trim(str(in, "mobile_number"));
        String refusal = registrationRefusal(mobile, str(in, "email_id"), str(in, "unique_code"));
        if (refusal != null) return no(refusal);
        if (!"1".equals(verified.get(mobile))) return no("Please verify your mobile number first");
        if (trim(str(in, "password")).isEmpty() || !str(in, "password").equals(str(in, "confirm_password"))) {
            return no("Password and confirm password do not match");
        }
        verified.remove(mobile);
        JsonArray data = new JsonArray();
        data.add(userJson(addUser(in)));
        return ok("Registered successfully", data);
    }

    private User addUser(JsonObject in) {
        User u = new User();
        u.id = users.size() + 1;
        u.first = trim(str(in, "first_name"));
        u.last = trim(str(in, "last_name"));
        u.mobile = trim(str(in, "mobile_number"));
        u.email = trim(str(in, "email_id"));
        u.password = str(in, "password");
        u.image = trim(str(in, "profile_image"));
        u.lat = trim(str(in, "latitude"));
        u.lng = trim(str(in, "longitude"));
        u.code = "CA" + (1000 + u.id);
        User referrer = byCode(str(in, "unique_code"));
        if (referrer != null) {
            u.referralCode = referrer.code;
            u.referralName = referrer.first + " " + referrer.last;
        }
        u.created = u.updated = now();
        users.add(u);
        return u;
    }

    private void setPassword(User u, String password) {
        u.password = password;
        u.updated = now();
        tokens.values().removeIf(id -> id == u.id);
    }

    private User byMobile(String mobile) {
        for (User u : users) if (u.mobile.equals(trim(mobile))) return u;
        return null;
    }

    private User byEmail(String email) {
        for (User u : users) if (!u.email.isEmpty() && u.email.equalsIgnoreCase(trim(email))) return u;
        return null;
    }

    private User byCode(String code) {
        for (User u : users) if (u.code.equalsIgnoreCase(trim(code))) return u;
        return null;
    }

    private User userById(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    /** One shape for every user answer (login, registration, profile, references, owners). */
    private static JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("first_name", u.first);
        o.addProperty("last_name", u.last);
        o.addProperty("mobile_number", u.mobile);
        o.addProperty("email_id", u.email);
        o.addProperty("profile_image", u.image);
        o.addProperty("display_profile_image", u.image);
        o.addProperty("user_type", "user");
        o.addProperty("registered_on", u.created);
        o.addProperty("latitude", u.lat);
        o.addProperty("longitude", u.lng);
        o.addProperty("unique_code", u.code);
        o.addProperty("referral_code", u.referralCode);
        o.addProperty("referral_code_name", u.referralName);
        for (String k : new String[]{"address_line_1", "address_line_2", "city", "state", "country"}) o.addProperty(k, "");
        o.addProperty("zip_code", 0);
        o.addProperty("code", 0);
        o.addProperty("branch_code", 0);
        o.addProperty("is_active", "1");
        o.addProperty("is_deleted", 0);
        o.addProperty("createdAt", u.created);
        o.addProperty("updatedAt", u.updated);
        JsonObject cred = new JsonObject();
        cred.addProperty("user_cred_id", u.id);
        cred.addProperty("username", u.mobile);
        cred.addProperty("registration_type", "normal");
        cred.addProperty("user_id", u.id);
        o.add("credential_User", cred);
        return o;
    }

    // ---- categories

    private static JsonObject category(int id, String name, String icon, int parent) {
        JsonObject c = new JsonObject();
        c.addProperty("category_id", id);
        c.addProperty("category_name", name);
        c.addProperty("category_icon", icon);
        c.addProperty("parent_id", parent);
        c.addProperty("is_active", 1);
        c.addProperty("is_deleted", 0);
        c.addProperty("createdAt", now());
        c.addProperty("updatedAt", now());
        return c;
    }

    private JsonObject category(int id) {
        for (JsonObject c : categories) if (c.get("category_id").getAsInt() == id) return c;
        return null;
    }

    /** {} lists the top categories, {"filter"} searches all by name, {"category_id"} lists its children. */
    private JsonObject getCategory(JsonObject in) {
        JsonArray list = new JsonArray();
        String filter = str(in, "filter");
        boolean children = filter == null && in.has("category_id");
        int parent = children ? num(str(in, "category_id")) : 0;
        if (children && parent == 0) return no("No sub category found", list);
        for (JsonObject c : categories) {
            if (filter != null ? c.get("category_name").getAsString().toLowerCase(Locale.ROOT).contains(filter.trim().toLowerCase(Locale.ROOT))
                    : c.get("parent_id").getAsInt() == parent) {
                list.add(c);
            }
        }
        if (children && list.size() == 0) return no("No sub category found", list);
        return ok(list.size() == 0 ? "No category found" : "Success", list);
    }

    private JsonObject trending() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : categories) {
            int id = c.get("category_id").getAsInt();
            int count = 0, first = 0;
            for (Business b : businesses) {
                if (b.categoryId == id) {
                    if (count++ == 0) first = b.id;
                }
            }
            if (count == 0) continue;
            JsonObject row = new JsonObject();
            row.add("business_category", shortCategory(c));
            row.addProperty("business_del_id", first);
            row.addProperty("total_business", count);
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("total_business").getAsInt() - a.get("total_business").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonObject r : rows) list.add(r);
        return ok("Success", list);
    }

    private static JsonObject shortCategory(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"category_id", "category_name", "category_icon", "parent_id"}) o.add(k, c.get(k));
        return o;
    }

    // ---- businesses

    private Business business(int id) {
        for (Business b : businesses) if (b.id == id) return b;
        return null;
    }

    private Business businessOf(User u) {
        for (Business b : businesses) if (b.userId == u.id) return b;
        return null;
    }

    private Business owned(User me, JsonObject in) {
        Business b = business(num(str(in, "business_del_id")));
        return b != null && b.userId == me.id ? b : null;
    }

    private JsonObject addBusinessDetail(User me, JsonObject in) {
        if (businessOf(me) != null) return no("You have already listed a business");
        if (trim(str(in, "business_name")).isEmpty()) return no("Please enter business name");
        if (category(num(str(in, "category_id"))) == null) return no("Please select a valid category");
        Business b = new Business();
        b.userId = me.id;
        addBusiness(b, in);
        JsonObject out = ok("Business listed successfully");
        out.add("Business", businessJson(b, me));
        JsonArray subs = new JsonArray(), media = new JsonArray(), time = new JsonArray();
        for (int i = 0; i < b.subs.size(); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("business_category_id", b.id * 100 + i + 1);
            s.addProperty("business_del_id", b.id);
            s.addProperty("category_id", String.valueOf(b.subs.get(i)));
            s.addProperty("createdAt", b.created);
            s.addProperty("updatedAt", b.created);
            subs.add(s);
        }
        for (JsonObject m : b.media) {
            JsonObject o = m.deepCopy();
            o.remove("display_media_url");
            o.addProperty("is_deleted", 0);
            o.addProperty("createdAt", b.created);
            o.addProperty("updatedAt", b.created);
            media.add(o);
        }
        for (Map.Entry<Integer, String[]> h : b.hours.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("time_id", b.id * 100 + h.getKey());
            t.addProperty("business_del_id", b.id);
            t.addProperty("day", String.valueOf(h.getKey()));
            t.addProperty("start_time", h.getValue()[0]);
            t.addProperty("end_time", h.getValue()[1]);
            t.addProperty("status", h.getValue()[2]);
            t.addProperty("is_active", 1);
            t.addProperty("is_deleted", 0);
            t.addProperty("createdAt", b.created);
            t.addProperty("updatedAt", b.created);
            time.add(t);
        }
        out.add("SubCategory", subs);
        out.add("Media", media);
        out.add("Time", time);
        return out;
    }

    /** Stores a new business and records the payment of its listing; the app sends no package, so none is named. */
    private void addBusiness(Business b, JsonObject in) {
        b.id = businesses.size() + 1;
        b.created = now();
        for (String k : TEXT) b.f.put(k, "");
        apply(b, in);
        String referral = str(in, "referral_code");
        if (b.referenceId == 0 && byCode(referral) != null) b.referenceId = byCode(referral).id;
        businesses.add(b);

        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        b.expires = date(end.getTime());
        JsonObject p = new JsonObject();
        p.addProperty("payment_id", payments.size() + 1);
        p.addProperty("user_id", b.userId);
        p.addProperty("business_del_id", b.id);
        p.addProperty("payment_type", "");
        p.addProperty("payment_mode", "Online");
        p.addProperty("payment_amount", "");
        p.addProperty("payment_status", "Completed");
        p.addProperty("remark", "Listing of " + b.f.get("business_name"));
        p.addProperty("startDate", date(new Date()));
        p.addProperty("endDate", b.expires);
        p.addProperty("is_active", 1);
        p.addProperty("createdAt", b.created);
        p.addProperty("updatedAt", b.created);
        payments.add(p);
    }

    /** Takes the keys a listing or update sends; keys not sent keep their value. */
    private void apply(Business b, JsonObject in) {
        for (String k : TEXT) if (str(in, k) != null) b.f.put(k, str(in, k));
        if (in.has("category_id")) b.categoryId = num(str(in, "category_id"));
        if (str(in, "reference_id") != null) b.referenceId = num(str(in, "reference_id"));
        if (in.get("subcategory") instanceof JsonArray) {
            b.subs.clear();
            for (JsonElement e : in.getAsJsonArray("subcategory")) b.subs.add(e.getAsInt());
        }
        if (in.get("media") instanceof JsonArray) {
            b.media.clear();
            for (JsonElement e : in.getAsJsonArray("media")) {
                JsonObject m = e.getAsJsonObject();
                String url = str(m, "mediaUrl");
                if (url == null) url = "";
                if (url.startsWith("media/")) url = root + url;
                JsonObject o = new JsonObject();
                o.addProperty("media_id", ++mediaSeq);
                o.addProperty("business_del_id", b.id);
                o.addProperty("media_type", num(str(m, "media_type")) == 2 ? 2 : 1);
                o.addProperty("media_url", url);
                o.addProperty("display_media_url", url);
                o.addProperty("is_active", str(m, "is_active") == null ? 1 : num(str(m, "is_active")));
                b.media.add(o);
            }
        }
        if (in.get("days") instanceof JsonArray) {
            b.hours.clear();
            for (JsonElement e : in.getAsJsonArray("days")) {
                JsonObject d = e.getAsJsonObject();
                String day = trim(str(d, "day"));
                int n = Arrays.asList(DAYS).indexOf(day);
                if (n < 1) n = num(day);
                if (n < 1 || n > 7) continue;
                String status = str(d, "status");
                b.hours.put(n, new String[]{trim(str(d, "start_time")), trim(str(d, "end_time")), status == null ? "1" : status});
            }
        }
        b.updated = now();
    }

    /** One shape for the list, the detail, the user's business and the listing answer. */
    private JsonObject businessJson(Business b, User viewer) {
        JsonObject o = new JsonObject();
        for (String k : TEXT) o.addProperty(k, b.f.get(k));
        o.addProperty("pincode", num(b.f.get("pincode")));
        o.addProperty("year_of_establishment", num(b.f.get("year_of_establishment")));
        o.addProperty("latitude", coordinate(b.f.get("latitude")));
        o.addProperty("longitude", coordinate(b.f.get("longitude")));
        o.addProperty("business_del_id", b.id);
        o.addProperty("user_id", b.userId);
        o.addProperty("category_id", b.categoryId);
        o.addProperty("reference_id", b.referenceId);
        o.addProperty("code", 0);
        o.addProperty("markNotification", 0);
        o.addProperty("is_allow_for_business_list", 1);
        o.addProperty("is_active", 1);
        o.addProperty("is_deleted", 0);
        Set<Integer> favs = viewer == null ? null : favourites.get(viewer.id);
        o.addProperty("favUnfav", favs != null && favs.contains(b.id) ? 1 : 0);
        o.addProperty("ActiveExpire", b.expires);
        o.addProperty("registered_on", b.created);
        o.addProperty("createdAt", b.created);
        o.addProperty("updatedAt", b.updated);

        double sum = 0;
        JsonArray reviews = new JsonArray();
        for (Rating r : ratings) {
            if (r.businessId != b.id) continue;
            sum += r.star;
            JsonObject x = new JsonObject();
            x.addProperty("rating_star", (int) Math.round(r.star));
            x.addProperty("rating_description", r.text);
            JsonObject by = new JsonObject();
            by.addProperty("first_name", userById(r.userId).first);
            by.addProperty("last_name", userById(r.userId).last);
            x.add("user_rating", by);
            reviews.add(x);
        }
        o.addProperty("avg_rating", reviews.size() == 0 ? 0 : Math.round(sum / reviews.size() * 10) / 10.0);
        o.addProperty("total_rating", reviews.size());
        o.add("business_rating", reviews);

        JsonObject c = category(b.categoryId);
        if (c != null) o.add("business_category", shortCategory(c));
        JsonArray subs = new JsonArray();
        for (int id : b.subs) {
            JsonObject sc = category(id);
            JsonObject s = new JsonObject(), named = new JsonObject();
            named.addProperty("category_id", id);
            named.addProperty("Category_name", sc == null ? "" : sc.get("category_name").getAsString());
            s.addProperty("category_id", id);
            s.addProperty("Category_id", id);
            s.add("businsess_subcategory", named);
            subs.add(s);
        }
        o.add("business_sub_category", subs);
        JsonArray time = new JsonArray();
        for (Map.Entry<Integer, String[]> h : b.hours.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("day", DAYS[h.getKey()]);
            t.addProperty("Start_time", h.getValue()[0]);
            t.addProperty("end_time", h.getValue()[1]);
            t.addProperty("status", h.getValue()[2]);
            time.add(t);
        }
        o.add("business_time", time);
        JsonArray media = new JsonArray();
        for (JsonObject m : b.media) media.add(m);
        o.add("business_media", media);
        o.add("business_user", userJson(userById(b.userId)));
        User ref = userById(b.referenceId);
        if (ref != null) {
            JsonObject r = new JsonObject();
            r.addProperty("user_id", ref.id);
            r.addProperty("first_name", ref.first);
            r.addProperty("last_name", ref.last);
            r.addProperty("unique_code", ref.code);
            o.add("business_user_reference", r);
        }
        return o;
    }

    // ---- ratings

    private Rating rating(int businessId, int userId) {
        for (Rating r : ratings) if (r.businessId == businessId && r.userId == userId) return r;
        return null;
    }

    private Rating addRating(int businessId, int userId, JsonObject in) {
        Rating r = new Rating();
        r.id = ratings.size() + 1;
        r.businessId = businessId;
        r.userId = userId;
        r.star = in.get("rating_star").getAsDouble();
        r.text = str(in, "rating_description") == null ? "" : str(in, "rating_description");
        r.created = r.updated = now();
        ratings.add(r);
        return r;
    }

    private JsonObject ratingJson(Rating r) {
        JsonObject o = new JsonObject();
        o.addProperty("rating_id", r.id);
        o.addProperty("business_del_id", r.businessId);
        o.addProperty("user_id", r.userId);
        o.addProperty("rating_by", r.userId);
        o.addProperty("rating_star", r.star);
        o.addProperty("rating_description", r.text);
        o.addProperty("is_active", 1);
        o.addProperty("createdAt", r.created);
        o.addProperty("updatedAt", r.updated);
        o.add("user_rating", userJson(userById(r.userId)));
        JsonObject business = new JsonObject();
        business.addProperty("business_name", business(r.businessId).f.get("business_name"));
        o.add("business_rating", business);
        return o;
    }

    // ---- helpers

    static JsonObject ok(String message) {
        return answer("1", message, null);
    }

    static JsonObject ok(String message, JsonArray data) {
        return answer("1", message, data);
    }

    static JsonObject no(String message) {
        return answer("0", message, null);
    }

    static JsonObject no(String message, JsonArray data) {
        return answer("0", message, data);
    }

    private static JsonObject answer(String res, String message, JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("res", res);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    /** A value as text (numbers and booleans too); null when absent or JSON null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    /** A whole number from a number or numeric text; 0 otherwise. */
    private static int num(String s) {
        try {
            return (int) Double.parseDouble(trim(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Coordinates are read with Double.parseDouble by the app: never empty. */
    private static String coordinate(String s) {
        try {
            Double.parseDouble(trim(s));
            return trim(s);
        } catch (NumberFormatException e) {
            return "0.0";
        }
    }

    private static boolean sameOrAny(String wanted, String value) {
        return trim(wanted).isEmpty() || trim(wanted).equalsIgnoreCase(trim(value));
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    private static String date(Date d) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(d);
    }
}
