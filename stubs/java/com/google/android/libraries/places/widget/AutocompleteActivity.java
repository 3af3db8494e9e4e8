/*
 * Stand-in for the Places SDK (com.google.android.libraries.places), whose server can't be had here: the
 * autocomplete screen. A text field and a Select button; it returns RESULT_OK with the place whose name the
 * user typed, or RESULT_ERROR with a Status when Places was not initialized first. Declared in the manifest.
 */
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                    new Status(CommonStatusCodes.DEVELOPER_ERROR, "Places must be initialized first.")));
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setHint("Search a place");
        name.setSingleLine();
        root.addView(name);
        Button select = new Button(this);
        select.setText("Select");
        select.setOnClickListener(v -> {
            String typed = name.getText().toString().trim();
            if (typed.isEmpty()) return;
            setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE_NAME, typed));
            finish();
        });
        root.addView(select);
        setContentView(root);
    }
}
