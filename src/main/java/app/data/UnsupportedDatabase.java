/*
 * Open-helper and provider stub in which getOpenHelper returns null, while every other method,
 * including the nested class's close, throws a NullPointerException through throw null.
 */
package app.data;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

public final class UnsupportedDatabase implements SqlOpenHelper, OpenHelperProvider {
    @Override
    public final SqlDatabase getDatabase() {
        throw null;
    }

    @Override
    public final SqlOpenHelper getOpenHelper() {
        return null;
    }

    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    public static final class UnsupportedStatement implements SqlDatabase {
        @Override
        public final void close() {
            throw null;
        }
    }
}
