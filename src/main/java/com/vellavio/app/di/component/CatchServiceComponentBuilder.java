package com.vellavio.app.di.component;

import com.vellavio.app.di.module.ServiceModule;

public final class CatchServiceComponentBuilder {
    ServiceModule catchServiceModule;

    /** Sets the given module on the component being built. */
    public CatchServiceComponentBuilder setCatchServiceModule(ServiceModule catchServiceModule) {
        this.catchServiceModule = b.a.d_2.a(catchServiceModule);
        return this;
    }

    /** Creates the a new instance of the given {@code CatchServiceComponent} type */
    public CatchServiceComponent build() {
        if (catchServiceModule == null) {
            throw new IllegalStateException(
                    ServiceModule.class.getCanonicalName() + " must be set");
        }
        return new CatchServiceComponentImpl(this);
    }

    CatchServiceComponentBuilder() {
    }
}
