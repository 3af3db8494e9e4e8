/*
 * Shows and hides the loading indicator for requests, preferring a KProgressHUD and falling back
 * to a plain ProgressBar when no HUD is given. PostRequest uses both the shared instance and the
 * static initProgressBar.
 */
package com.dalrolor.advertisement.apis;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ProgressUtil {
    public static ProgressUtil mInstance;

    public ProgressUtil() {
    }

    /**
     * Created lazily on first use and reused afterwards; the class keeps no state of its own.
     */
    public static ProgressUtil getInstance() {
        if (mInstance == null)
            mInstance = new ProgressUtil();
        return mInstance;
    }

    /**
     * Builds a spinner HUD that the user cannot dismiss and that dims the screen by half; show()
     * displays it at once.
     */
    public static KProgressHUD initProgressBar(Context context) {

        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f)
                .show();
    }


    /**
     * The ProgressBar is only touched when there is no HUD or the HUD is already visible, and only
     * if isLoaderRequired is true.
     */
    public void showDialog(KProgressHUD dialog, ProgressBar progress, boolean isLoaderRequired) {
        if (dialog != null && !dialog.isShowing())
            dialog.show();
        else {
            if (progress != null && isLoaderRequired)
                progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors showDialog: a showing HUD is dismissed, otherwise the ProgressBar is set to GONE.
     */
    public void hideDialog(KProgressHUD dialog, ProgressBar progress) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        else {
            if (progress != null)
                progress.setVisibility(View.GONE);
        }
    }
}
