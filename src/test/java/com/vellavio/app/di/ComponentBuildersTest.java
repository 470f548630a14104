/*
 * Tests for the hand-written dependency-injection builders and the schedulers that AppComponent
 * supplies. The first test checks that each builder rejects a build that lacks a required module
 * or parent component. The second test runs a CacheLoader fetch on the app's subscribe and observe
 * schedulers and checks that the result comes back on the main looper.
 */
package com.vellavio.app.di;

import android.os.Looper;

import com.vellavio.CacheLoader;
import com.vellavio.api.AppRepository;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ComponentBuildersTest extends AppTestBase {

    @Test
    public void buildersRejectMissingParts() {
        AppComponent app = ((SunApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        ActivityModule module = new ActivityModule(null);

        // A builder with no module set fails at build with IllegalStateException. Passing null to
        // a setter fails immediately with NullPointerException. ActivityComponentImpl fails as
        // soon as activityDelegate is asked for before its module is set.
        assertThrows(IllegalStateException.class, () -> AppComponentImpl.builder().build());
        assertThrows(NullPointerException.class, () -> AppComponentImpl.builder().setAppModule(null));
        assertThrows(IllegalStateException.class, () -> ActivityComponentImpl.builder().activityDelegate());
        // Each pair supplies only one of the two required parts, either the app component or the
        // module, to show that both are checked.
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

    @Test
    public void appSchedulersFetchInBackgroundAndDeliverOnMainThread() throws Exception {
        AppComponent app = ((SunApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        CacheLoader loader = new CacheLoader(new AppRepository(), app.getSubscribeScheduler(), app.getObserveScheduler());
        // One-element arrays act as mutable holders, because the subscriber lambda can only
        // capture effectively final locals.
        String[] result = new String[1];
        boolean[] onMainThread = new boolean[1];

        loader.fetch("valid-token").subscribe(value -> {
            result[0] = value;
            onMainThread[0] = Looper.myLooper() == Looper.getMainLooper();
        });
        // The request is made on a background thread, so the test sleeps in real time, up to 500 ×
        // 10 ms = 5 s, until the server has seen it. It then checks that exactly one request was
        // sent before waiting for delivery on the main looper.
        for (int i = 0; i < 500 && server.requests.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, server.requests.size());
        waitFor(() -> result[0] != null);
        assertEquals("1", result[0]);
        assertTrue(onMainThread[0]);
    }
}
