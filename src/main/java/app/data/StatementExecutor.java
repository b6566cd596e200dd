/*
 * Base for writers that reuse one shared statement: subclasses fill its parameters in bind, and
 * both execute methods acquire the statement, bind, run an insert and then release it.
 */
package app.data;

import sqlite.SqlStatement;

public abstract class StatementExecutor extends SharedStatement {

    public StatementExecutor(BaseDatabase database) {
        super(database);
    }

    public abstract void bind(SqlStatement statement, Object value);

    public final void execute(Object object) {
        SqlStatement statement = acquire();
        try {
            bind(statement, object);
            statement.executeInsert();
        } finally {
            // Runs even when bind or the insert throws, so the statement is released either way.
            release(statement);
        }
    }

    public final long executeInsert(Object object) {
        SqlStatement statement = acquire();
        try {
            bind(statement, object);
            return statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
