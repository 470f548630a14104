/*
 * Error handler for the version fetch that stops the service with stopSelf(1).
 */
package com.vellavio.app.view.service;

import rx.functions.Action1;

class StopServiceOnErrorAction implements Action1<Throwable> {
    final CatchService service;

    StopServiceOnErrorAction(CatchService service) {
        this.service = service;
    }

    @Override
    public void call(Throwable throwable) {
        service.stopSelf(1);
    }
}
