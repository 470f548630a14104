/*
 * Declares the Retrofit endpoints the repository calls: two form-encoded posts to one PHP path,
 * chosen by an "act" field or a whole parameter map, and one post to another path that also sends
 * a Token header.
 */
package com.vellavio.api;

import com.vellavio.entities.H5Info;
import com.vellavio.entities.Response;
import com.vellavio.entities.TabsResult;

import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Header;
import retrofit.http.POST;
import rx.Observable;

import java.util.HashMap;

public interface AppApi {

    @FormUrlEncoded
    @POST("/appapi/v1/apifunc.php")
    Observable<Response<H5Info>> requestAction(@Field("act") String action);

    @FormUrlEncoded
    @POST("/ajax_m.php")
    Observable<Response> requestWithToken(@Header("Token") String token, @Field("act") String action);

    @FormUrlEncoded
    @POST("/appapi/v1/apifunc.php")
    Observable<Response<TabsResult>> requestTabs(@FieldMap HashMap<String, Object> params);

}
