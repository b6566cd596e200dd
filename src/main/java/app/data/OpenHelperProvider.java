/*
 * Interface for objects that can hand out a SqlOpenHelper on request.
 */
package app.data;

import sqlite.SqlOpenHelper;

public interface OpenHelperProvider {
    SqlOpenHelper getOpenHelper();
}
