/*
 * Holds two captured objects whose meaning depends on which interface method is invoked: apply
 * runs SQL with bound arguments on a database, handle chains two handlers, and execute records
 * dropped-event counts. Each method casts both fields to its own types, so an instance must be
 * built with captures that match the one method it will serve.
 */
package app.data;

import java.util.Map;
import java.util.Set;

import arch.MapFunction;
import deferred.DeferredValue;
import deferred.ValueProvider;
import metrics.DroppedEvent;
import sqlite.SqlDatabase;
import sync.SyncGuard;
import upload.EventUploader;

public final class LoadingCallback implements MapFunction, DeferredValue.Handler, SyncGuard.Section {
    public final Object firstCapture;
    public final Object secondCapture;

    public LoadingCallback(Object obj, Object obj2) {
        this.firstCapture = obj;
        this.secondCapture = obj2;
    }

    @Override
    public Object apply(Object object) {
        final String str = (String) this.firstCapture;
        final Object[] objArr = (Object[]) this.secondCapture;
        ((SqlDatabase) object).execSql(str, objArr);
        return null;
    }

    @Override
    public void handle(ValueProvider provider) {
        DeferredValue.Handler first = (DeferredValue.Handler) this.firstCapture;
        DeferredValue.Handler second = (DeferredValue.Handler) this.secondCapture;
        // The first handler runs before the second, both with the same provider; if the first
        // throws, the second is not called.
        first.handle(provider);
        second.handle(provider);
    }

    @Override
    public Object execute() {
        EventUploader uploader = (EventUploader) this.firstCapture;
        Map counts = (Map) this.secondCapture;
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            // Each entry pairs a key with an Integer count, and that count is recorded against the
            // key under the INVALID_PAYLOD reason.
            uploader.metricsStore.recordDropped(((Integer) entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
