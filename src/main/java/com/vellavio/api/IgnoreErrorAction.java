package com.vellavio.api;

class IgnoreErrorAction implements f.c.b_2<Throwable> {
    final AppRepository repository;

    IgnoreErrorAction(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Takes any Throwable, including null, and has no effect.
     */
    @Override
    public void a(Throwable throwable) {
        // Ignore any error throws
    }
}
