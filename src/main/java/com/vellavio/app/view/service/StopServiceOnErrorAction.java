package com.vellavio.app.view.service;

class StopServiceOnErrorAction implements f.c.b_2<Throwable> {
    final CatchService service;

    StopServiceOnErrorAction(CatchService service) {
        this.service = service;
    }

    @Override
    public void a(Throwable throwable) {
        // A failed fetch stops the service and leaves the cache untouched.
        service.stopSelf(1);
    }
}
