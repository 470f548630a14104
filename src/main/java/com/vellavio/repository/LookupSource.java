package com.vellavio.repository;

public interface LookupSource {

    f.a_2<String> fetchLatest(String criteria);
}
