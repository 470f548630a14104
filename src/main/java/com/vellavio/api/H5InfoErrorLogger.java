package com.vellavio.api;

class H5InfoErrorLogger implements f.c.b_2<Throwable> {

    final AppRepository repository;

    H5InfoErrorLogger(AppRepository repository) {
        this.repository = repository;
    }

    @Override
    public void a(Throwable throwable) {
        // Prints a fixed message only; the throwable's details are not output.
        System.out.println(">>>>>>错误处理............h5");
    }
}
