/*
 * A Callable whose variant picks one of three database jobs. It either reads a boolean from a
 * prepared query on a work-spec DAO's database, or inserts a conversation or a saved place inside
 * a transaction. target holds the DAO and argument holds the query or entity, and both must be of
 * the type the variant expects. finalize pairs with variant 0 by calling k on the prepared query,
 * and hands every other variant to Object.finalize.
 */
package app.db;

import android.database.Cursor;

import data.local.ConversationMemberDao_Impl;
import data.local.SavedPlaceDao_Impl;
import entity.ConversationEntity;
import entity.SavedPlaceEntity;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    // Selects which of the merged operations this callable performs.
    public final int variant;
    /**
     * The DAO the job runs against: WorkSpecDaoImpl, ConversationMemberDao_Impl or
     * SavedPlaceDao_Impl, depending on variant.
     */
    public final Object target;
    /**
     * A RoomSQLiteQuery for variant 0, a ConversationEntity for variant 1, and a SavedPlaceEntity
     * otherwise.
     */
    public final Object argument;

    public ResultCallable(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0:
                {
                    Cursor cursor = androidx.room.util.DBUtil.query(((WorkSpecDaoImpl) this.target).__db, (androidx.room.RoomSQLiteQuery) this.argument, false, null);
                    try {
                        // An empty result gives FALSE; otherwise a first column of 2 gives TRUE
                        // and a first column of 0 gives FALSE.
                        return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
                    } finally {
                        cursor.close();
                    }
                }
            case 1:
                {
                    ConversationMemberDao_Impl conversationMemberDao_Impl = (ConversationMemberDao_Impl) this.target;
                    androidx.room.RoomDatabase roomDatabase = conversationMemberDao_Impl.__db;
                    roomDatabase.beginTransaction();
                    try {
                        conversationMemberDao_Impl.__insertAdapterOfConversationEntity.c((ConversationEntity) this.argument);
                        // setTransactionSuccessful runs only if the insert did not throw, so
                        // endTransaction commits here and rolls back after a failure.
                        roomDatabase.setTransactionSuccessful();
                        // Unit.INSTANCE is returned so that callers expecting a Kotlin Unit result
                        // still receive a value.
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                }
            // Every variant other than 0 and 1 runs the saved-place insert.
            default:
                {
                    SavedPlaceDao_Impl savedPlaceDao_Impl = (SavedPlaceDao_Impl) this.target;
                    androidx.room.RoomDatabase roomDatabase = savedPlaceDao_Impl.__db;
                    roomDatabase.beginTransaction();
                    try {
                        savedPlaceDao_Impl.__insertAdapterOfSavedPlaceEntity.c((SavedPlaceEntity) this.argument);
                        roomDatabase.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.variant) {
            case 0:
                ((androidx.room.RoomSQLiteQuery) this.argument).k();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
