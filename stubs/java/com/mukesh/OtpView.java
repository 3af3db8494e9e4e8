/*
 * Stand-in for the OtpView library (com.mukesh), which no registry serves here: the members this app calls.
 * A numeric text field for the one-time code; the app reads and clears it as an AppCompatEditText.
 */
package com.mukesh;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
