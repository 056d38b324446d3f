/*
 * Records each loading change the manager reports through its callback, so each test can compare
 * the exact sequence of shows and hides. The manager reports only while active and replays the
 * current loading state when it is activated again.
 */
package com.galvivo.garbage.common;

import static org.junit.Assert.assertEquals;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DisposableManagerTest {

    private final List<Boolean> loading = new ArrayList<>();

    private final DisposableManager manager = new DisposableManager(new DisposableManager.Callback() {
        @Override
        public void onLoadingChanged(boolean show) {
            loading.add(show);
        }
    });

    @Test
    public void loadingShowsForTheFirstRequestAndHidesWhenTheLastEnds() {
        Disposable first = Disposables.empty();
        Disposable second = Disposables.empty();
        manager.activate();
        manager.addDisposable(first, "page");
        manager.addDisposable(second, "page");
        // Two adds produce one true: only the change from no requests to some is reported.
        assertEquals(Arrays.asList(true), loading);
        manager.removeDisposable(first, "page");
        assertEquals(Arrays.asList(true), loading);
        manager.removeDisposable(second, "page");
        assertEquals(Arrays.asList(true, false), loading);
    }

    @Test
    public void anInactiveScreenIsToldOnlyWhenItBecomesActive() {
        manager.addDisposable(Disposables.empty(), null);
        // While inactive, an add reports nothing; the true arrives with activate.
        assertEquals(0, loading.size());
        manager.activate();
        assertEquals(Arrays.asList(true), loading);

        manager.deactivate();
        // A removal while deactivated is held back, and the false is delivered on the next
        // activate.
        manager.removeDisposable(null, null);
        assertEquals(Arrays.asList(true), loading);
        manager.activate();
        assertEquals(Arrays.asList(true, false), loading);
    }
}
