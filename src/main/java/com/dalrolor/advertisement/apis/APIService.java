/*
 * Declares the Retrofit calls used against the server. Every call takes its full target from the
 * url argument and always sends a JSON content-type header. Each yields the raw response body for
 * the caller to parse.
 */
package com.dalrolor.advertisement.apis;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIService {

  /**
   * Overloads with an authorization argument add that header; Retrofit leaves a header out when
   * its value is null.
   */
  @Headers("Content-Type:application/json")
  @POST
  Call<ResponseBody> PostRequest(@Header("authorization") String authorization, @Url String url,
      @Body RequestBody body);

  @Headers("Content-Type:application/json")
  @POST
  Call<ResponseBody> PostRequest(@Url String url, @Body RequestBody body);

  /**
   * Sends a POST with no body at all.
   */
  @Headers("Content-Type:application/json")
  @POST
  Call<ResponseBody> PostRequest(@Url String url);

  @Headers("Content-Type:application/json")
  @POST
  Call<ResponseBody> PostRequest(@Header("authorization") String authorization, @Url String url);

  /**
   * A GET cannot carry a body, so the two GetRequest overloads that take one are sent as POST.
   */
  @Headers("Content-Type:application/json")
  @POST
  Call<ResponseBody> GetRequest(@Url String url, @Body RequestBody body);

  @Headers("Content-Type:application/json")
  @POST
  Call<ResponseBody> GetRequest(@Header("authorization") String authorization, @Url String url,
      @Body RequestBody body);

  /**
   * Only these last two overloads are real GET requests.
   */
  @Headers("Content-Type:application/json")
  @GET
  Call<ResponseBody> GetRequest(@Url String url);

  @Headers("Content-Type:application/json")
  @GET
  Call<ResponseBody> GetRequest(@Header("authorization") String authorization, @Url String url);
}
