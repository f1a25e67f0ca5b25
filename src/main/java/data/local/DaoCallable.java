/*
 * Dispatches on kind to one of three DAO operations. Kind 0 upserts a call session, kind 1 reads
 * conversation members from a query, and any other kind upserts a media upload item. The writes
 * run in a transaction through the owning DAO's upsert adapter and return UnitValue.INSTANCE.
 * owner and arg are cast per branch, so kind must match their types.
 */
package data.local;

import android.database.Cursor;

import entity.CallSessionEntity;
import entity.ConversationMemberEntity;
import entity.MediaUploadItem;
import runtime2.UnitValue;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DaoCallable implements Callable {
    // selects which DAO operation this callable runs
    public final int kind;
    public final Object owner;
    public final Object arg;

    public DaoCallable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    CallSessionDao_Impl dao = (CallSessionDao_Impl) this.owner;
                    androidx.room.RoomDatabase database = dao.database;
                    // The steps run begin, mark successful, end. If the upsert throws, the mark is
                    // skipped and endTransaction rolls the write back.
                    database.beginTransaction();
                    try {
                        dao.upsertAdapter.upsert((CallSessionEntity) arg);
                        database.setTransactionSuccessful();
                        return UnitValue.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
            case 1:
                {
                    // This branch closes the cursor but leaves the query acquired, so call() can
                    // run again with the same bindings. The query is released in finalize instead.
                    Cursor cursor = androidx.room.util.DBUtil.query(((ConversationMemberDao_Impl) this.owner).database, (androidx.room.RoomSQLiteQuery) arg, false, null);
                    ArrayList list;
                    try {
                        int conversationIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                        int userIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                        int roleColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "role");
                        int joinedAtColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "joinedAt");
                        int lastReadMessageIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastReadMessageId");
                        int displayNameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                        int avatarColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            String conversationId = cursor.getString(conversationIdColumn);
                            String userId = cursor.getString(userIdColumn);
                            String role = cursor.getString(roleColumn);
                            long joinedAt = cursor.getLong(joinedAtColumn);
                            // lastReadMessageId, displayName and avatar may be NULL and then map
                            // to null. The other four columns are read without a check.
                            boolean lastReadIsNull = cursor.isNull(lastReadMessageIdColumn);
                            String avatar = null;
                            String lastReadMessageId = lastReadIsNull ? null : cursor.getString(lastReadMessageIdColumn);
                            String displayName = cursor.isNull(displayNameColumn) ? null : cursor.getString(displayNameColumn);
                            if (!cursor.isNull(avatarColumn)) {
                                avatar = cursor.getString(avatarColumn);
                            }
                            // Rows keep cursor order, which is whatever ORDER BY the query
                            // carries.
                            list.add(new ConversationMemberEntity(conversationId, userId, role, joinedAt, lastReadMessageId,
                                    displayName, avatar));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    PendingUploadDao_Impl dao = (PendingUploadDao_Impl) this.owner;
                    androidx.room.RoomDatabase database = dao.database;
                    database.beginTransaction();
                    try {
                        // Uses the same transaction pattern as kind 0, applied to the upload
                        // adapter.
                        dao.upsertAdapter.upsert((MediaUploadItem) arg);
                        database.setTransactionSuccessful();
                        return UnitValue.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            case 1:
                ((androidx.room.RoomSQLiteQuery) arg).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
