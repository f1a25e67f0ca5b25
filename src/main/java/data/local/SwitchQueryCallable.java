package data.local;

import android.database.Cursor;

import app.solronix.core.database.GagaDatabase_Impl;
import entity.ConversationMemberEntity;
import entity.SyncStateEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * One callable covering three jobs, chosen by kind. Kind 0 executes the DAO's deleteAdapter
 * statement with a String. Kind 1 maps ConversationMemberEntity rows. Any other value reads at
 * most one SyncStateEntity. owner and argument are cast according to kind, so a mismatched pair
 * throws ClassCastException.
 */
public final class SwitchQueryCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public SwitchQueryCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        // Stays null when the sync-state query returns no rows.
        Object obj = null;
        switch (this.kind) {
            case 0:
                CallSessionDao_Impl dao = (CallSessionDao_Impl) this.owner;
                K3.t_2 adapter = dao.deleteAdapter;
                K3.p_2 roomDatabase = dao.database;
                P3.f_2 statement = adapter.a();
                statement.t(1, (String) this.argument);
                try {
                    roomDatabase.c();
                    try {
                        statement.z();
                        roomDatabase.q();
                        // Returned from inside both try blocks. k() runs first, and then d() hands
                        // back the statement.
                        return T8.E_2.a;
                    } finally {
                        roomDatabase.k();
                    }
                } finally {
                    adapter.d(statement);
                }
            case 1:
                // Kind 1 closes only the cursor. Its query is released in finalize().
                Cursor memberCursor = M3.b_2.b(((DefaultConversationRepository) this.owner).database, (K3.r_2) this.argument);
                try {
                    int conversationIdIndex = M3.a_2.a("conversationId", memberCursor);
                    int userIdIndex = M3.a_2.a("userId", memberCursor);
                    int roleIndex = M3.a_2.a("role", memberCursor);
                    int joinedAtIndex = M3.a_2.a("joinedAt", memberCursor);
                    int lastReadMessageIdIndex = M3.a_2.a("lastReadMessageId", memberCursor);
                    int displayNameIndex = M3.a_2.a("displayName", memberCursor);
                    int avatarIndex = M3.a_2.a("avatar", memberCursor);
                    ArrayList arrayList = new ArrayList(memberCursor.getCount());
                    while (memberCursor.moveToNext()) {
                        String conversationId = memberCursor.getString(conversationIdIndex);
                        String userId = memberCursor.getString(userIdIndex);
                        String role = memberCursor.getString(roleIndex);
                        long joinedAt = memberCursor.getLong(joinedAtIndex);
                        // Only lastReadMessageId, displayName and avatar may be null. The other
                        // four columns are read without a null check.
                        arrayList.add(new ConversationMemberEntity(conversationId, userId, role, joinedAt, memberCursor.isNull(lastReadMessageIdIndex) ? null : memberCursor.getString(lastReadMessageIdIndex), memberCursor.isNull(displayNameIndex) ? null : memberCursor.getString(displayNameIndex), memberCursor.isNull(avatarIndex) ? null : memberCursor.getString(avatarIndex)));
                    }
                    return arrayList;
                } finally {
                    memberCursor.close();
                }
            default:
                GagaDatabase_Impl database = ((GroupMembersContinuation) this.owner).database;
                K3.r_2 query = (K3.r_2) this.argument;
                Cursor stateCursor = M3.b_2.b(database, query);
                try {
                    int keyIndex = M3.a_2.a("key", stateCursor);
                    int lastSyncedAtIndex = M3.a_2.a("lastSyncedAt", stateCursor);
                    int cursorIndex = M3.a_2.a("cursor", stateCursor);
                    // Only the first row is used, and any further rows are ignored.
                    if (stateCursor.moveToFirst()) {
                        // The constructor takes lastSyncedAt before key, which is the reverse of
                        // the column lookup order.
                        obj = new SyncStateEntity(stateCursor.getLong(lastSyncedAtIndex), stateCursor.getString(keyIndex), stateCursor.isNull(cursorIndex) ? null : stateCursor.getString(cursorIndex));
                    }
                    return obj;
                } finally {
                    stateCursor.close();
                    // The default kind releases its query as soon as the cursor is closed.
                    query.k();
                }
        }
    }

    // The member query (kind 1) is released only once this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Kinds 0 and default defer to super.finalize(). The default kind's query was already
        // released in call().
        switch (this.kind) {
            case 1:
                ((K3.r_2) this.argument).k();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
