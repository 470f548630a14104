/*
 * Single-constant enum whose get() and createRepository() each build a new AppRepository on every
 * call, so nothing is cached.
 */
package com.vellavio.api;

public enum RepositoryFactory implements b.a.a_2 {

    INSTANCE;

    public static b.a.a_2<AppRepository> getInstance() {
        return INSTANCE;
    }

    public AppRepository createRepository() {
        return new AppRepository();
    }

    @Override
    public Object get() {
        return createRepository();
    }

}
