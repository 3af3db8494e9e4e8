/*
 * Callback pair through which PostRequest reports each request's result.
 */
package com.dalrolor.advertisement.apis;

public interface ResponseListener {
    void onSucceedToPostCall(String response);
    void onFailedToPostCall(int errorCode, String message, String errorBody);
}
