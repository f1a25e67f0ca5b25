/*
 * Packs three unrelated database jobs into one Callable, chosen by kind. Kind 0 deletes through a
 * call-session DAO statement, kind 1 loads a list of conversation members, and any other value
 * loads one sync-state row. owner and argument are cast to the types that kind needs, so a
 * mismatch throws ClassCastException inside call. The sync-state query is released in call, while
 * the member query is released only at finalize.
 */
package data.local;

import android.database.Cursor;

import app.solronix.core.database.GagaDatabase_Impl;
import entity.ConversationMemberEntity;
import entity.SyncStateEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SwitchQueryCallable implements Callable {
    /**
     * Selects the branch in both call and finalize; every value other than 0 and 1 takes the
     * sync-state path.
     */
    public final int kind;
    /**
     * Must be a CallSessionDao_Impl for kind 0, a ConversationMemberDao_Impl for kind 1 and a
     * SyncStateDao_Impl otherwise.
     */
    public final Object owner;
    /**
     * A String bound into the delete for kind 0; a RoomSQLiteQuery for every other kind.
     */
    public final Object argument;

    public SwitchQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Stays null in the sync-state case when the query returns no row.
        Object obj = null;
        // No case uses break: each branch returns or throws from inside its try, so control never
        // falls into the next case.
        switch (this.kind) {
            case 0:
                CallSessionDao_Impl dao = (CallSessionDao_Impl) this.owner;
                androidx.room.SharedSQLiteStatement adapter = dao.deleteSessionStatement;
                androidx.room.RoomDatabase roomDatabase = dao.database;
                androidx.sqlite.db.SupportSQLiteStatement statement = adapter.acquire();
                // The framework's bindString throws on null, so the kind 0 argument must be a
                // non-null String.
                statement.bindString(1, (String) this.argument);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        // Unit is returned after the commit mark; endTransaction then commits, or
                        // rolls back if executeUpdateDelete threw before this line.
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    adapter.release(statement);
                }
            case 1:
                Cursor memberCursor = androidx.room.util.DBUtil.query(((ConversationMemberDao_Impl) this.owner).database, (androidx.room.RoomSQLiteQuery) this.argument, false, null);
                try {
                    int conversationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(memberCursor, "conversationId");
                    int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(memberCursor, "userId");
                    int roleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(memberCursor, "role");
                    int joinedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(memberCursor, "joinedAt");
                    int lastReadMessageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(memberCursor, "lastReadMessageId");
                    int displayNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(memberCursor, "displayName");
                    int avatarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(memberCursor, "avatar");
                    // An empty result gives an empty list. lastReadMessageId, displayName and
                    // avatar become null for SQL NULL, and the other four columns are read
                    // directly.
                    ArrayList arrayList = new ArrayList(memberCursor.getCount());
                    while (memberCursor.moveToNext()) {
                        String conversationId = memberCursor.getString(conversationIdIndex);
                        String userId = memberCursor.getString(userIdIndex);
                        String role = memberCursor.getString(roleIndex);
                        long joinedAt = memberCursor.getLong(joinedAtIndex);
                        arrayList.add(new ConversationMemberEntity(conversationId, userId, role, joinedAt, memberCursor.isNull(lastReadMessageIdIndex) ? null : memberCursor.getString(lastReadMessageIdIndex), memberCursor.isNull(displayNameIndex) ? null : memberCursor.getString(displayNameIndex), memberCursor.isNull(avatarIndex) ? null : memberCursor.getString(avatarIndex)));
                    }
                    return arrayList;
                } finally {
                    memberCursor.close();
                }
            default:
                GagaDatabase_Impl database = ((SyncStateDao_Impl) this.owner).database;
                androidx.room.RoomSQLiteQuery query = (androidx.room.RoomSQLiteQuery) this.argument;
                Cursor stateCursor = androidx.room.util.DBUtil.query(database, query, false, null);
                try {
                    int keyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stateCursor, "key");
                    int lastSyncedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stateCursor, "lastSyncedAt");
                    int cursorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(stateCursor, "cursor");
                    // Only the first row is mapped; any further rows are ignored.
                    if (stateCursor.moveToFirst()) {
                        obj = new SyncStateEntity(stateCursor.getString(keyIndex), stateCursor.getLong(lastSyncedAtIndex), stateCursor.isNull(cursorIndex) ? null : stateCursor.getString(cursorIndex));
                    }
                    return obj;
                } finally {
                    stateCursor.close();
                    // Released here, so each instance of a sync-state kind supports one call only.
                    query.release();
                }
        }
    }

    // The member query (kind 1) is released only once this callable is collected.
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                ((androidx.room.RoomSQLiteQuery) this.argument).release();
                return;
            default:
                // Object's own finalize does nothing, and for kind 1 it is not called at all.
                super.finalize();
                return;
        }
    }
}
