/*
 * Sets the state and attempt count of one pending_uploads row keyed by uploadId, optionally
 * replacing its URLs. It runs the DAO's remoteUpdateStatement inside a transaction.
 * PendingUploadDao_Impl.updateUploadProgress constructs it with the upload id as the last
 * argument.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class PendingUploadRemoteUpdateCall implements Callable {
    public final int attempts;
    public final PendingUploadDao_Impl dao;
    public final String remoteUrl;
    public final String state;
    public final String thumbnailUrl;
    public final String uploadId;

    /**
     * The argument order is state, attempts, remoteUrl, thumbnailUrl, uploadId, the same order as
     * bind indices 1 to 5.
     */
    public PendingUploadRemoteUpdateCall(PendingUploadDao_Impl pendingUploadDao_Impl, String str, int i8, String str2, String str3, String str4) {
        this.dao = pendingUploadDao_Impl;
        this.state = str;
        this.attempts = i8;
        this.remoteUrl = str2;
        this.thumbnailUrl = str3;
        this.uploadId = str4;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        PendingUploadDao_Impl pendingUploadDao_Impl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = pendingUploadDao_Impl.remoteUpdateStatement;
        RoomDatabase roomDatabase = pendingUploadDao_Impl.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindString(1, this.state);
        acquire.bindLong(2, this.attempts);
        String str = this.remoteUrl;
        // A null URL binds SQL NULL, which the statement's COALESCE replaces with the stored
        // value, so null means keep. For example, a null remoteUrl with a set thumbnailUrl changes
        // only the thumbnail.
        if (str == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, str);
        }
        String str2 = this.thumbnailUrl;
        if (str2 == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, str2);
        }
        // The upload id binds last because it fills the WHERE clause after the four SET values.
        acquire.bindString(5, this.uploadId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this call, endTransaction discards the update.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally, so it is returned even if the
            // transaction fails to begin.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
