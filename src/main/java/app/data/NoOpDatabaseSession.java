/*
 * Declares an SqlDatabase implementation whose class body is empty.
 */
package app.data;

import sqlite.SqlDatabase;

public final class NoOpDatabaseSession implements SqlDatabase {
}
