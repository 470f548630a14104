package com.vellavio.app.di;

import com.vellavio.app.AppTestBase;
import com.vellavio.app.SunApplication;
import com.vellavio.app.di.component.ActivityComponentImpl;
import com.vellavio.app.di.component.AppComponent;
import com.vellavio.app.di.component.AppComponentImpl;
import com.vellavio.app.di.component.CatchServiceComponentImpl;
import com.vellavio.app.di.component.MainActivityComponentImpl;
import com.vellavio.app.di.component.WebActivityComponentImpl;
import com.vellavio.app.di.module.ActivityModule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertThrows;

public class ComponentBuildersTest extends AppTestBase {

    @Test
    public void buildersRejectMissingParts() {
        AppComponent app = ((SunApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        ActivityModule module = new ActivityModule(null);

        assertThrows(IllegalStateException.class, () -> AppComponentImpl.builder().build());
        assertThrows(NullPointerException.class, () -> AppComponentImpl.builder().setAppModule(null));
        assertThrows(IllegalStateException.class, () -> ActivityComponentImpl.builder().activityDelegate());
        assertThrows(IllegalStateException.class,
                () -> MainActivityComponentImpl.builder().setAppComponent(app).build());
        assertThrows(IllegalStateException.class,
                () -> MainActivityComponentImpl.builder().setActivityModule(module).build());
        assertThrows(IllegalStateException.class,
                () -> WebActivityComponentImpl.builder().setAppComponent(app).build());
        assertThrows(IllegalStateException.class,
                () -> WebActivityComponentImpl.builder().setAppModule(module).build());
        assertThrows(IllegalStateException.class, () -> CatchServiceComponentImpl.builder().build());
    }
}
