/*
 * Deletes one saved place by running the DAO's shared deleteStatement inside a transaction, with
 * the owner id and place id bound. It is the Callable that SavedPlaceDao_Impl.deleteById hands to
 * CoroutinesRoom.execute.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SavedPlaceDeleteCall implements Callable {
    public final SavedPlaceDao_Impl dao;
    public final String placeId;
    public final String ownerId;

    public SavedPlaceDeleteCall(SavedPlaceDao_Impl savedPlaceDao_Impl, String str, String str2) {
        this.dao = savedPlaceDao_Impl;
        // The first string is stored as ownerId and the second as placeId; they bind at 1 and 2 in
        // that order.
        this.ownerId = str;
        this.placeId = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SavedPlaceDao_Impl savedPlaceDao_Impl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = savedPlaceDao_Impl.deleteStatement;
        RoomDatabase roomDatabase = savedPlaceDao_Impl.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindString(1, this.ownerId);
        acquire.bindString(2, this.placeId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // The affected-row count is discarded, so deleting a missing place still returns
                // Unit.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the statement is returned even if
            // beginTransaction throws.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
