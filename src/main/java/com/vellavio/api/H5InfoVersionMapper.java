package com.vellavio.api;

import com.vellavio.entities.H5Info;
import com.vellavio.entities.Response;

class H5InfoVersionMapper implements f.c.d_2<Response<H5Info>, f.a_2<String>> {

    final AppRepository repository;

    H5InfoVersionMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public f.a_2<String> a(Response<H5Info> h5InfoResponse) {
        f.a_2<String> ret ;
        // Code 0 emits the server's version string; other codes, including -1 from failures, emit
        // "0".
        if (h5InfoResponse.getCode() == 0) {
            ret = f.a_2.a(h5InfoResponse.getResult().version) ;
        } else {
            ret = f.a_2.a("0");
        }
        return ret;
    }
}
