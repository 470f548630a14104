package com.vellavio.repository;

public interface RemoteSource {

    f.a_2<String> fetchAll();
}
