/*
 * Runs two prepared update statements against the work database when the listener is notified.
 * onWorkChanged binds the given string to the first statement, and onDone runs the second with no
 * bindings. Both follow the same order: check that no suspending transaction is open, acquire the
 * shared statement, begin a transaction, execute, mark success, end the transaction and release
 * the statement.
 */
package app.db;

import androidx.work.impl.WorkDatabase_Impl;

public final class WorkSpecDao_Impl implements WorkStateListener {
    public final WorkDatabase_Impl database;
    public final UpdateMessageContentQuery deleteStatement;
    public final ClearMessageVisibilityQuery resetAttemptsStatement;

    public WorkSpecDao_Impl(WorkDatabase_Impl workDatabase_Impl) {
        this.database = workDatabase_Impl;
        new CleanerHandleImpl(workDatabase_Impl);
        this.deleteStatement = new UpdateMessageContentQuery(workDatabase_Impl, 0);
        this.resetAttemptsStatement = new ClearMessageVisibilityQuery(workDatabase_Impl, 0);
    }

    @Override // app.db.WorkStateListener
    public final void onWorkChanged(String str) {
        androidx.room.RoomDatabase workDatabase_Impl = this.database;
        workDatabase_Impl.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement updateMessageContentQuery = this.deleteStatement;
        androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatementAcquire = updateMessageContentQuery.acquire();
        // Index 1 is the first placeholder in the statement's SQL.
        supportSQLiteStatementAcquire.bindString(1, str);
        try {
            workDatabase_Impl.beginTransaction();
            try {
                supportSQLiteStatementAcquire.executeUpdateDelete();
                // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and
                // endTransaction in the finally rolls the change back.
                workDatabase_Impl.setTransactionSuccessful();
            } finally {
                workDatabase_Impl.endTransaction();
            }
        } finally {
            // Releasing in the outer finally gives the shared statement back for reuse, even when
            // the update failed.
            updateMessageContentQuery.release(supportSQLiteStatementAcquire);
        }
    }

    @Override // app.db.WorkStateListener
    public final void onDone() {
        androidx.room.RoomDatabase workDatabase_Impl = this.database;
        workDatabase_Impl.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement clearMessageVisibilityQuery = this.resetAttemptsStatement;
        androidx.sqlite.db.SupportSQLiteStatement supportSQLiteStatementAcquire = clearMessageVisibilityQuery.acquire();
        try {
            workDatabase_Impl.beginTransaction();
            try {
                // onDone binds nothing, so its statement runs with no parameters.
                supportSQLiteStatementAcquire.executeUpdateDelete();
                workDatabase_Impl.setTransactionSuccessful();
            } finally {
                workDatabase_Impl.endTransaction();
            }
        } finally {
            clearMessageVisibilityQuery.release(supportSQLiteStatementAcquire);
        }
    }
}
