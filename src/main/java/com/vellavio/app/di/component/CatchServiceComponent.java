/*
 * Contract for a component whose only job is to inject a CatchService.
 */
package com.vellavio.app.di.component;

import com.vellavio.app.view.service.CatchService;

public interface CatchServiceComponent {
    void inject(CatchService catchService);
}
