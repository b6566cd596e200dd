/*
 * Serves two roles: extract reads the installing app's package name for the current package, and
 * apply runs a SqlStatement for its result when kind is 0, otherwise reads a single long from a
 * Cursor.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;

import com.google.firebase.FirebaseCommonRegistrar;

import arch.MapFunction;
import persistence.EventStore;
import sqlite.SqlStatement;
import versions.LibraryVersions;

public final class InstallerLookup implements MapFunction, EventStore.Function, LibraryVersions.Extractor {
    public final int kind;

    public InstallerLookup(int kind) {
        this.kind = kind;
    }

    @Override
    public final String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // With no installer recorded the result is an empty string; otherwise the name is passed
        // through FirebaseCommonRegistrar.b.
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: return ((SqlStatement) object).executeForResult();
            default: {
                Cursor cursor = (Cursor) object;
                // Advances to the first row; a cursor with no rows yields 0L, otherwise the first
                // column read as a long.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
        }
    }
}
