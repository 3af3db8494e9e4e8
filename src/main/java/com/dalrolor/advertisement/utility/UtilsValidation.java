/*
 * Static checks for form input, each trimming the text (except the email and URL checks) and
 * testing it against a length or a regular expression. Every method that takes a widget reads
 * getText() through requireNonNull, so a null text throws NullPointerException. Apart from the
 * three emptiness checks, each method returns true when the input fails its rule; isEmptyOTPview
 * returns true when the OTP field holds text.
 */
package com.dalrolor.advertisement.utility;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.mukesh.OtpView;

import java.util.Objects;
import java.util.regex.Pattern;

public class UtilsValidation {

    static String no = "[0-9]{10}"; // Length should be 10
    static String name = "^[a-zA-Z]+$";
    static String emailPattern = "[^-\\s][a-zA-Z0-9._-]+@[a-z@$%&#-]+\\.+[a-z]+";

    public static boolean isEmptyEditText(AppCompatEditText editable) {
        return Objects.requireNonNull(editable.getText()).toString().trim().isEmpty();
    }

    public static boolean isEmptyTextView(AppCompatTextView editable) {
        return Objects.requireNonNull(editable.getText()).toString().trim().isEmpty();
    }

    public static boolean isEmptyOTPview(OtpView editable) {
        return !Objects.requireNonNull(editable.getText()).toString().trim().isEmpty();
    }

    public static boolean isValidOTP(AppCompatEditText editText) {
        return !(Objects.requireNonNull(editText.getText()).toString().trim().length() == 6);
    }

    public static boolean isValidWebUrl(String url) {
        // True only for a non-empty string that Patterns.WEB_URL rejects; a null or empty string
        // gives false.
        return !TextUtils.isEmpty(url) && !Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Checks length only, so "12345abcde" passes here (false), while isValidMobileNumber returns
     * true for it.
     */
    public static boolean isValidMobile(AppCompatEditText editText) {
        return !(Objects.requireNonNull(editText.getText()).toString().trim().length() == 10);
    }

    public static boolean isPersonName(AppCompatEditText editText) {
        // Letters, optionally joined by an apostrophe, comma, dot, space or hyphen that is
        // followed by a letter or space; "Mary-Jane" matches.
        Pattern pattern = Pattern.compile("^[a-zA-Z]+(([',. -][a-zA-Z ])?[a-zA-Z]*)*$");
        return !pattern.matcher(Objects.requireNonNull(editText.getText()).toString().trim()).matches();
    }

    public static boolean isValidLandline(AppCompatEditText editText) {
        Pattern pattern = Pattern.compile("^[0-9]{10}$");
        return !pattern.matcher(Objects.requireNonNull(editText.getText()).toString().trim()).matches();
    }

    public static boolean validateYear(AppCompatEditText editText) {
        Pattern pattern = Pattern.compile("^[0-9]{4}$");
        return !pattern.matcher(Objects.requireNonNull(editText.getText()).toString().trim()).matches();
    }

    public static boolean isValidName(AppCompatEditText editText) {
        return !Objects.requireNonNull(editText.getText()).toString().trim().matches(name);
    }

    public static boolean isValidEmailId(AppCompatEditText editText) {
        // Unlike the other checks this one does not trim, so a leading or trailing space makes the
        // address fail.
        return !Objects.requireNonNull(editText.getText()).toString().matches(emailPattern);
    }

    public static boolean isValidPassword(AppCompatEditText editText) {
        return Objects.requireNonNull(editText.getText()).toString().trim().length() < 6;
    }

    public static boolean isValidConfirmPassword(AppCompatEditText editText, AppCompatEditText className) {
        // True when the two trimmed texts differ.
        return !Objects.requireNonNull(editText.getText()).toString().trim().equals(Objects.requireNonNull(className.getText()).toString().trim());
    }

    public static boolean isValidMobileNumber(AppCompatEditText editText) {
        return !Objects.requireNonNull(editText.getText()).toString().trim().matches(no);
    }

    public static boolean isValidPINCode(AppCompatEditText editText) {
        return !(Objects.requireNonNull(editText.getText()).toString().trim().length() == 6);
    }
}
