/*
 * Maps an input chosen by mode: mode 0 casts it to SqlDatabase and returns its queryState result,
 * while any other mode treats it as a Cursor.
 */
package app.data;

import android.database.Cursor;

import arch.MapFunction;
import persistence.EventStore;
import sqlite.SqlDatabase;

public final class CursorMapper implements MapFunction, EventStore.Function {
    public final int mode;

    public CursorMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object object) {
        switch (mode) {
            case 0: return ((SqlDatabase) object).queryState();
            default: {
                Cursor cursor = (Cursor) object;
                // Boolean true for one or more rows; a cursor with zero rows gives false.
                return cursor.getCount() > 0;
            }
        }
    }
}
