/*
 * Declares an SqlStatement implementation whose class body is empty.
 */
package app.data;

import sqlite.SqlStatement;

public final class NoOpStatement implements SqlStatement {
}
