/*
 * Runs one of two DAO operations, chosen by kind. Kind 0 reads contact photo override rows from a
 * query into a list, and any other kind upserts a list of messages inside a transaction. owner and
 * arg are untyped and cast per branch, so the kind passed in must match their real types or call()
 * throws ClassCastException.
 */
package data.local;

import android.database.Cursor;

import app.solronix.core.database.GagaDatabase_Impl;
import entity.ContactPhotoOverrideEntity;
import runtime2.UnitValue;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ContactPathCallable implements Callable {
    // selects which DAO operation this callable runs
    public final int kind;
    public final Object owner;
    public final Object arg;

    public ContactPathCallable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    GagaDatabase_Impl database = ((ContactPhotoOverrideDao_Impl) this.owner).database;
                    androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery) this.arg;
                    // The cursor is closed and the query released in the finally block, so this
                    // branch is single-use. A second call() would run a query that has already
                    // gone back to Room's pool.
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
                    ArrayList list;
                    try {
                        int ownerIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int contactIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int localPathColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
                        int updatedAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        // The list is sized to the row count up front. An empty result yields an
                        // empty list, never null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String ownerId = cursor.getString(ownerIdColumn);
                            String contactId = cursor.getString(contactIdColumn);
                            String localPath = cursor.getString(localPathColumn);
                            long updatedAt = cursor.getLong(updatedAtColumn);
                            list.add(new ContactPhotoOverrideEntity(ownerId, contactId, localPath, updatedAt));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
            default:
                {
                    MessageDaoImpl dao = (MessageDaoImpl) this.owner;
                    androidx.room.RoomDatabase database = dao.__db;
                    // The whole list goes into one transaction. If any upsert throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back every row
                    // of the batch.
                    database.beginTransaction();
                    try {
                        dao.__upsertionAdapterOfMessageEntity.upsert((ArrayList) this.arg);
                        database.setTransactionSuccessful();
                        return UnitValue.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
        }
    }
}
