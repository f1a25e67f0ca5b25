/*
 * Picks one of three DAO operations by kind. Kind 0 reads contact photo overrides into a list.
 * Kind 1 runs a shared single-parameter update statement from the message DAO inside a
 * transaction. Any other kind reads pending upload rows into MediaUploadItem objects. Kind 0 keeps
 * its query for repeated calls and gives it back in finalize, while the default kind releases its
 * query as soon as it has read it.
 */
package data.local;

import android.database.Cursor;

import app.solronix.core.database.GagaDatabase_Impl;
import entity.ContactPhotoOverrideEntity;
import entity.MediaUploadItem;
import runtime2.UnitValue;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MixedDaoCallable implements Callable {
    // selects which DAO operation this callable runs
    public final int kind;
    public final Object owner;
    public final Object arg;

    public MixedDaoCallable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    // Only the cursor is closed here and the query is kept, so a repeated call
                    // reruns the same bound query.
                    Cursor cursor = androidx.room.util.DBUtil.query(((ContactPhotoOverrideDao_Impl) this.owner).database, (androidx.room.RoomSQLiteQuery) this.arg, false, null);
                    ArrayList list;
                    try {
                        int ownerIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
                        int contactIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
                        int localPathColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
                        int updatedAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        // One entity is built per row, in cursor order. All four columns are read
                        // without null checks.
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
                    }
                    return list;
                }
            case 1:
                {
                    MessageDaoImpl dao = (MessageDaoImpl) this.owner;
                    // A SharedSQLiteStatement is compiled once and reused. acquire() hands out the
                    // statement, which must be given back through release() in the outer finally
                    // block whether or not the update throws.
                    androidx.room.SharedSQLiteStatement touchStatement = dao.__preparedStmtOfUpdateMessageStatus;
                    androidx.room.RoomDatabase database = dao.__db;
                    androidx.sqlite.db.SupportSQLiteStatement statement = touchStatement.acquire();
                    // arg is the statement's only bound value, a String at position 1. Passing
                    // anything else fails the cast.
                    statement.bindString(1, (String) this.arg);
                    UnitValue result;
                    try {
                        // The transaction sits inside the acquire/release pair. If
                        // executeUpdateDelete throws, endTransaction rolls back first, and the
                        // statement is still released afterwards.
                        database.beginTransaction();
                        try {
                            // The count of changed rows is discarded. This branch returns
                            // UnitValue.INSTANCE even when no row matched.
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                            result = UnitValue.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        touchStatement.release(statement);
                    }
                    return result;
                }
            default:
                {
                    GagaDatabase_Impl database = ((PendingUploadDao_Impl) this.owner).database;
                    androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery) this.arg;
                    // This branch owns its query and releases it in finally, so unlike kind 0 it
                    // is single-use.
                    Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
                    ArrayList list;
                    try {
                        int uploadIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uploadId");
                        int clientMessageIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "clientMessageId");
                        int conversationIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                        int localPathColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
                        int mimeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mime");
                        int sizeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "size");
                        int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                        int progressColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                        int attemptsColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attempts");
                        int remoteUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "remoteUrl");
                        int thumbnailUrlColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
                        int stateColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state");
                        // Capacity comes from the row count. Zero rows give an empty list, which
                        // is still returned rather than null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String uploadId = cursor.getString(uploadIdColumn);
                            String clientMessageId = cursor.getString(clientMessageIdColumn);
                            String conversationId = cursor.getString(conversationIdColumn);
                            String localPath = cursor.getString(localPathColumn);
                            String mime = cursor.getString(mimeColumn);
                            long size = cursor.getLong(sizeColumn);
                            String type = cursor.getString(typeColumn);
                            int progress = cursor.getInt(progressColumn);
                            int attempts = cursor.getInt(attemptsColumn);
                            // Only remoteUrl and thumbnailUrl may be NULL. The other ten columns,
                            // including size, progress and attempts, are read directly.
                            boolean remoteUrlIsNull = cursor.isNull(remoteUrlColumn);
                            String thumbnailUrl = null;
                            String remoteUrl = remoteUrlIsNull ? null : cursor.getString(remoteUrlColumn);
                            if (!cursor.isNull(thumbnailUrlColumn)) {
                                thumbnailUrl = cursor.getString(thumbnailUrlColumn);
                            }
                            String state = cursor.getString(stateColumn);
                            list.add(new MediaUploadItem(uploadId, clientMessageId, conversationId, localPath, mime, size,
                                    type, progress, attempts, remoteUrl, thumbnailUrl, state));
                        }
                    } finally {
                        cursor.close();
                        query.release();
                    }
                    return list;
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            case 0:
                ((androidx.room.RoomSQLiteQuery) arg).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
