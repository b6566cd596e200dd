/*
 * Maps a SqlDatabase to its queryDetails result; as a success step it ignores its input and
 * returns a task already completed with null.
 */
package app.data;

import arch.MapFunction;
import sqlite.SqlDatabase;
import tasks.PendingTask;
import tasks.SuccessStep;
import tasks.TaskResults;

public final class TaskMapper implements MapFunction, SuccessStep {
    @Override
    public final Object apply(Object object) {
        return ((SqlDatabase) object).queryDetails();
    }

    @Override
    public final PendingTask then(Object obj) {
        return TaskResults.forResult(null);
    }
}
