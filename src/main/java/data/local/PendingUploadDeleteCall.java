/*
 * Deletes through the DAO's shared deleteStatement for one clientMessageId, as the Callable that
 * PendingUploadDao_Impl hands to CoroutinesRoom.execute. The statement is acquired and bound
 * before the transaction opens. The delete runs inside the transaction, and the outer finally
 * releases the statement on every path.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class PendingUploadDeleteCall implements Callable {
    public final String clientMessageId;
    public final PendingUploadDao_Impl dao;

    public PendingUploadDeleteCall(PendingUploadDao_Impl pendingUploadDao_Impl, String str) {
        this.dao = pendingUploadDao_Impl;
        this.clientMessageId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PendingUploadDao_Impl pendingUploadDao_Impl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = pendingUploadDao_Impl.deleteStatement;
        RoomDatabase roomDatabase = pendingUploadDao_Impl.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindString(1, this.clientMessageId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // An exception from executeUpdateDelete skips this line, so endTransaction rolls
                // the change back.
                roomDatabase.setTransactionSuccessful();
                // The affected-row count is dropped, and zero matching rows still counts as
                // success.
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Releasing here, outside the transaction block, returns the shared statement even if
            // beginTransaction throws.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
