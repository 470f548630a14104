package com.vellavio.api;

import com.vellavio.entities.Response;

class CheckLoginMapper implements f.c.d_2<Response, f.a_2<String>> {

    final AppRepository repository;

    CheckLoginMapper(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public f.a_2<String> a(Response response) {
        f.a_2<String> ret ;
        // Only code 0 gives "1"; every other code, including -1 from failures, gives "0".
        if (response.getCode() == 0) {
            ret = f.a_2.a("1");
        } else {
            ret = f.a_2.a("0");
        }
        return ret;
    }
}
