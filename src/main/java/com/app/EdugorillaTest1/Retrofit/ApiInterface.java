/*
 * A Retrofit service whose calls all return the raw body as a String, which the scalars converter
 * of ApiClient.retrofit produces.
 */
package com.app.EdugorillaTest1.Retrofit;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface {

    @POST("api/v1/android/generic_handler")
    Call<String> androidGenericHandler(@Body MultipartBody body);

    @GET("api/v1/android/get_subscribe")
    Call<String> getSubscribe(@Query("l2_id") String l2Id, @Query("l3_id") String l3Id);

    @GET
    Call<String> makeGetRequest(@Url String endpoint);

    @GET("api/v1/android/social")
    Call<String> getSocial();

    @GET("api/v1/android/languages")
    Call<String> getLanguages();
}
