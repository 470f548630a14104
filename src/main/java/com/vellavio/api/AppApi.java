package com.vellavio.api;

import com.vellavio.entities.H5Info;
import com.vellavio.entities.Response;
import com.vellavio.entities.TabsResult;

import e.a.m;

import java.util.HashMap;

import rx.Observable;

public interface AppApi {

    @e.a.e_2
    @m(a = "/appapi/v1/apifunc.php")
    Observable<Response<H5Info>> requestAction(@e.a.c_2(a = "act") String action);

    @e.a.e_2
    @m(a = "/ajax_m.php")
    Observable<Response> requestWithToken(@e.a.i(a = "Token") String token, @e.a.c_2(a = "act") String action);

    /**
     * Same path as requestAction; the map supplies act and every other field.
     */
    @e.a.e_2
    @m(a = "/appapi/v1/apifunc.php")
    Observable<Response<TabsResult>> requestTabs(@e.a.d_2 HashMap<String, Object> params);

}
