/*
 * Writes an integer state for one upload through the DAO's stateStatement inside a transaction,
 * and returns Unit. It is the Callable behind PendingUploadDao_Impl.updateUploadState.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class PendingUploadStateCall implements Callable {
    public final PendingUploadDao_Impl dao;
    public final int state;
    public final String uploadId;

    /**
     * The DAO passes the int before the id here, the reverse of updateUploadState's own parameter
     * order.
     */
    public PendingUploadStateCall(PendingUploadDao_Impl pendingUploadDao_Impl, int i8, String str) {
        this.dao = pendingUploadDao_Impl;
        this.state = i8;
        this.uploadId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PendingUploadDao_Impl pendingUploadDao_Impl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = pendingUploadDao_Impl.stateStatement;
        RoomDatabase roomDatabase = pendingUploadDao_Impl.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The int binds at 1 and the id at 2, so the shared statement's SQL must take its
        // parameters in that order.
        acquire.bindLong(1, this.state);
        acquire.bindString(2, this.uploadId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // If executeUpdateDelete throws, this is skipped and endTransaction rolls the
                // write back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the statement for reuse even when
            // beginTransaction throws.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
