/*
 * Sends one POST through Retrofit and turns the outcome into calls on a ResponseListener, with an
 * optional blocking spinner while the request runs. The constructor only stores its arguments and
 * builds the API service, so nothing goes out until execute is called. execute checks
 * connectivity, shows the spinner, picks one of four APIService overloads depending on whether
 * there is a body and a token, and enqueues the call. The callback hides the spinner and then
 * sorts the HTTP result: a successful body goes to onSucceedToPostCall, while 401, 400, other
 * errors and transport failures each reach onFailedToPostCall with their own message.
 */
package com.dalrolor.advertisement.apis;

import android.app.Activity;
import android.widget.ProgressBar;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.login_registration.LoginActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostRequest {
    private final Activity activity;
    private final JSONObject postData;
    private final String requestUrl;
    private final boolean isLoaderRequired;
    /**
     * Passed to ConnectionDetector.internetCheck; the constructor always overwrites this default.
     */
    private boolean isNoInternetDialog = true;
    private final ResponseListener listener;
    /**
     * Set only by execute when isLoaderRequired is true and stays null otherwise, which sends
     * ProgressUtil into its ProgressBar branch.
     */
    private KProgressHUD dialog = null;
    private final ProgressUtil progressUtil;
    private final APIService mApiService;

    public PostRequest(Activity activity, JSONObject postData, String requestUrl, boolean isLoaderRequired, boolean isNoInternetDialog, ResponseListener listener) {
        this.activity = activity;
        this.postData = postData;
        this.requestUrl = requestUrl;
        this.isLoaderRequired = isLoaderRequired;
        this.isNoInternetDialog = isNoInternetDialog;
        this.listener = listener;
        progressUtil = ProgressUtil.getInstance();
        // Each instance builds its own Retrofit through getClient, but all instances share
        // RetrofitClient's single OkHttpClient.
        // The JVM system property api.base.url points the app at another server (this machine's stand-in).
        mApiService = RetrofitClient.getClient(System.getProperty("api.base.url",
                        "https://apis.example/api-click-advertisement/api/"))
                .create(APIService.class);
    }

    /**
     * Returns null when there is no postData, so execute can choose the body-less overloads;
     * otherwise it wraps the JSON text with a JSON media type. A new body is built on every call.
     */
    private RequestBody prepareRequestBody() {
        if (postData == null) {
            return null;
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData.toString());
    }

    /**
     * Sends without a token, because the empty string makes execute take the overloads that have
     * no auth argument.
     */
    public void execute() {
        execute("");
    }

    /**
     * token is passed to APIService exactly as given, so callers add any scheme prefix themselves,
     * as ChangePasswordActivity does with "Bearer ". An empty token selects the unauthenticated
     * overloads, and a null token throws at isEmpty.
     */
    public void execute(String token) {
        // Without a connection it returns before any spinner or call exists, so the listener never
        // gets a callback.
        if (!ConnectionDetector.internetCheck(activity, isNoInternetDialog))
            return;

        if (isLoaderRequired) {
            // initProgressBar already shows the HUD when it creates it.
            dialog = ProgressUtil.initProgressBar(activity);
        }
        if (mApiService != null) {
            // The UI is only shown on an activity that is not finishing or destroyed, because
            // showing it on one that is going away would fail or leak a window.
            if (!activity.isDestroyed() && !activity.isFinishing())
                progressUtil.showDialog(dialog, new ProgressBar(activity), isLoaderRequired);
            Call<ResponseBody> call = null;
            String bug;

            // Only the URL is logged; headers carry the bearer token and the body may carry passwords
            if (prepareRequestBody() != null) {
                if (!token.isEmpty()) {
                    call = mApiService.PostRequest(token, requestUrl, prepareRequestBody());
                } else {
                    call = mApiService.PostRequest(requestUrl, prepareRequestBody());
                }
                bug = "URL => " + call.request().url().toString();
            } else {
                if (!token.isEmpty()) {
                    call = mApiService.PostRequest(token, requestUrl);
                } else {
                    call = mApiService.PostRequest(requestUrl);
                }
                bug = "URL => " + call.request().url().toString();
            }
            Logger.e(bug);

            // enqueue runs the request off the main thread; Retrofit on Android delivers both
            // callbacks on the main thread, so they may touch views directly.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Logger.e(String.valueOf(response.code()));

                    try {
                        // The spinner is hidden before any listener runs, so a listener that opens
                        // another screen does not leave the spinner showing.
                        if (!activity.isFinishing() && !activity.isDestroyed())
                            progressUtil.hideDialog(dialog, new ProgressBar(activity));
                        // With no listener, the only effect is that the spinner is hidden; the
                        // body is never read.
                        if (listener != null)
                            if (response.isSuccessful() && response.body() != null) {
                                // string() consumes the body stream, so the body is read exactly
                                // once here and the same text is both logged and handed on.
                                String responseString = response.body().string();
                                Logger.json(responseString);
                                listener.onSucceedToPostCall(responseString);
                            } else if (response.code() == 401 && response.errorBody() != null) {

                                // A 401 is treated as an expired session: stored user data is
                                // cleared, GetStartIntent is called for LoginActivity, and
                                // finishAffinity closes this activity before the listener is told,
                                // so a listener must not expect its screen to survive this
                                // callback.
                                Globals globals = (Globals) activity.getApplicationContext();
                                String errorString = response.errorBody().string();
                                globals.clearAll();
                                Globals.GetStartIntent(activity, LoginActivity.class, true);
                                activity.finishAffinity();
                                Logger.json(errorString);
                                listener.onFailedToPostCall(response.code(), "Token expire please try again", null);
                            } else if (response.code() == 400) {
                                Globals globals = (Globals) activity.getApplicationContext();
                                String errorString = response.errorBody().string();
                                Logger.json(errorString);
                                // Stays empty when the error body is not JSON or has no "message"
                                // field, and the listener then receives an empty message.
                                String responseMsg = "";
                                try {
                                    responseMsg = new JSONObject(errorString).getString("message");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                listener.onFailedToPostCall(response.code(), responseMsg, null);


                            } else if (response.errorBody() != null) {
                                // Any other non-success code that carries an error body, for
                                // example 403 or 500, is reported with the generic server-error
                                // text, and the server's own text is only logged. A non-success
                                // response with no error body, or a 2xx with a null body, reaches
                                // no callback at all.
                                String errorString = null;

                                errorString = response.errorBody().string();

                                Logger.json(errorString);
                                listener.onFailedToPostCall(response.code(), activity.getString(R.string.msg_server_error), null);

                            }
                    } catch (IOException e) {
                        // Reading a body can fail partway through, so the spinner is hidden and
                        // the failure is reported with the HTTP code that did arrive.
                        progressUtil.hideDialog(dialog, new ProgressBar(activity));
                        listener.onFailedToPostCall(response.code(), activity.getString(R.string.msg_server_error), null);
                        e.printStackTrace();
                        Logger.json(e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Transport failures such as timeouts or refused connections arrive here. They
                    // are reported with code 400, the same code as a server-side 400, so only the
                    // message tells the two apart.
                    progressUtil.hideDialog(dialog, new ProgressBar(activity));
                    Logger.json(t.getMessage());
                    if (listener != null)
                        listener.onFailedToPostCall(400, activity.getString(R.string.msg_connection_timeout), null);
                }
            });
        }
    }
}
