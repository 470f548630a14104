/*
 * Checks that each AppRepository call emits a string built from the loopback server's answer, and
 * a fixed fallback when the server cannot be reached or refuses.
 */
package com.vellavio.api;

import com.google.gson.Gson;
import com.vellavio.app.AppTestBase;
import com.vellavio.entities.TabsResult;

import org.junit.Test;

import java.util.function.Function;

import rx.Observable;

import static org.junit.Assert.assertEquals;

public class AppRepositoryTest extends AppTestBase {

    private static String first(Observable<String> observable) {
        // Keeps the last value emitted during subscribe; anything emitted after subscribe returns
        // is missed, leaving null.
        String[] out = new String[1];
        observable.subscribe(value -> out[0] = value);
        return out[0];
    }

    /** The call's answer when the server does not answer. */
    private static String unreachable(Function<AppRepository, Observable<String>> call) {
        // A loopback port where nothing is expected to listen; the repository is created while
        // this holds, and finally restores the real address even if the call throws.
        System.setProperty("appserver.url", "http://127.0.0.1:1");
        try {
            return first(call.apply(new AppRepository()));
        } finally {
            System.setProperty("appserver.url", server.url());
        }
    }

    @Test
    public void h5InfoGivesServerVersionOrZeroOnFailure() {
        server.h5Version = "7";
        assertEquals("7", first(new AppRepository().fetchAll()));
        assertEquals("0", unreachable(AppRepository::fetchAll));
    }

    @Test
    public void tabsConfigGivesTabsJsonOrEmpty() {
        String json = first(new AppRepository().fetchByKey("1.0"));
        assertEquals(3, new Gson().fromJson(json, TabsResult.class).getTabs().size());

        // The server is shared by the whole class, so the flag is reset in finally for later
        // tests.
        server.refuseTabs = true;
        try {
            assertEquals("", first(new AppRepository().fetchByKey("1.0")));
        } finally {
            server.refuseTabs = false;
        }
        assertEquals("", unreachable(repository -> repository.fetchByKey("1.0")));
    }

    @Test
    public void checkLoginGivesOneOnlyForAcceptedToken() {
        assertEquals("1", first(new AppRepository().fetchLatest("valid-token")));
        assertEquals("0", first(new AppRepository().fetchLatest("stale-token")));
        assertEquals("0", unreachable(repository -> repository.fetchLatest("valid-token")));
    }
}
