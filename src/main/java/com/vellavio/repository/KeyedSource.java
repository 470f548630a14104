package com.vellavio.repository;

public interface KeyedSource {

    f.a_2<String> fetchByKey(String key);
}
