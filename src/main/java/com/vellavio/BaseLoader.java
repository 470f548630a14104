package com.vellavio;

public abstract class BaseLoader<T> {

    public f.a_2<T> fetch(String criteria) {
        return load(criteria);
    }

    public abstract f.a_2<T> load(String criteria);
}
