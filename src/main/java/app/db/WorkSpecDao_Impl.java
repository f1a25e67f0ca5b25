package app.db;

import androidx.work.impl.WorkDatabase_Impl;

/**
 * Runs two fixed update statements for WorkStateListener callbacks. Each method borrows a
 * statement from its holder and always hands it back.
 */
public final class WorkSpecDao_Impl implements WorkStateListener {
    public final WorkDatabase_Impl database;
    public final UpdateMessageContentQuery deleteStatement;
    public final ClearMessageVisibilityQuery resetAttemptsStatement;

    /**
     * CleanerHandleImpl is built here but not kept. Both statement holders are built with argument
     * 0.
     */
    public WorkSpecDao_Impl(WorkDatabase_Impl workDatabase_Impl) {
        this.database = workDatabase_Impl;
        new CleanerHandleImpl(workDatabase_Impl);
        this.deleteStatement = new UpdateMessageContentQuery(workDatabase_Impl, 0);
        this.resetAttemptsStatement = new ClearMessageVisibilityQuery(workDatabase_Impl, 0);
    }

    @Override // app.db.WorkStateListener
    public final void onWorkChanged(String str) {
        K3.p_2 workDatabase_Impl = this.database;
        workDatabase_Impl.b();
        K3.t_2 updateMessageContentQuery = this.deleteStatement;
        P3.f_2 supportSQLiteStatementAcquire = updateMessageContentQuery.a();
        // The work id goes to the first placeholder. It is bound before the try, so the release in
        // the outer finally also covers this statement.
        supportSQLiteStatementAcquire.t(1, str);
        try {
            // Order matters: q() runs only if z() did not throw, and k() always follows c().
            workDatabase_Impl.c();
            try {
                supportSQLiteStatementAcquire.z();
                workDatabase_Impl.q();
            } finally {
                workDatabase_Impl.k();
            }
        } finally {
            updateMessageContentQuery.d(supportSQLiteStatementAcquire);
        }
    }

    @Override // app.db.WorkStateListener
    public final void onDone() {
        K3.p_2 workDatabase_Impl = this.database;
        workDatabase_Impl.b();
        K3.t_2 clearMessageVisibilityQuery = this.resetAttemptsStatement;
        // Nothing is bound here; the statement runs with whatever its SQL needs and no arguments.
        P3.f_2 supportSQLiteStatementAcquire = clearMessageVisibilityQuery.a();
        try {
            workDatabase_Impl.c();
            try {
                supportSQLiteStatementAcquire.z();
                workDatabase_Impl.q();
            } finally {
                workDatabase_Impl.k();
            }
        } finally {
            clearMessageVisibilityQuery.d(supportSQLiteStatementAcquire);
        }
    }
}
