/*
 * Implements ConversationMemberDao over the users table, bringing in conversation_members by
 * subquery when a conversation is named. One-shot reads run a pooled RoomSQLiteQuery through
 * CoroutinesRoom.execute and release it afterwards. Flow reads keep their query so Room can re-run
 * it whenever an observed table changes. Both kinds of read map rows with readUsers, which reads
 * the 19 columns in the same order bindUser binds them. Writes go through write, which opens a
 * transaction around the body and runs it as a suspending call.
 */
package data.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.solronix.core.database.GagaDatabase_Impl;
import entity.UserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Users as members of conversations: the users table, joined to conversation_members where a
 * conversation is named. Statements and adapters are built once per database instance.
 */
public final class ConversationUserDao_Impl implements ConversationMemberDao {
    /**
     * Every read, write and transaction here uses this one database instance.
     */
    public final GagaDatabase_Impl database;
    public final androidx.room.SharedSQLiteStatement deleteUserStatement;
    public final androidx.room.EntityUpsertionAdapter<UserEntity> userUpsertAdapter;

    public ConversationUserDao_Impl(GagaDatabase_Impl database) {
        this.database = database;
        // The anonymous subclass only supplies the DELETE text; acquire and release share the
        // compiled statement between calls.
        this.deleteUserStatement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM users WHERE id = ?";
            }
        };
        this.userUpsertAdapter = new androidx.room.EntityUpsertionAdapter<>(new db.UserInsertAdapter(database, 1), new UserUpdateAdapter(database));
    }

    /** Binds the 19 users columns in table order. Nullable columns bind NULL when absent. */
    public static void bindUser(androidx.sqlite.db.SupportSQLiteStatement statement, UserEntity user) {
        statement.bindString(1, user.id);
        statement.bindString(2, user.displayName);
        // The nine optional text columns bind at 3 through 11, so username goes to 3 and website
        // to 3 + 8 = 11, each NULL when absent.
        String[] texts = {user.username, user.avatar, user.coverImage, user.coverVideo, user.phone, user.email, user.bio, user.statusMessage, user.website};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                statement.bindNull(3 + i);
            } else {
                statement.bindString(3 + i, texts[i]);
            }
        }
        // status is bound with no null check, so like id and displayName it must be non-null.
        statement.bindString(12, user.status);
        // lastSeen is a boxed Long, so it is unboxed only after the null check.
        if (user.lastSeen == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, user.lastSeen);
        }
        statement.bindLong(14, user.createdAt);
        statement.bindLong(15, user.isVerified ? 1L : 0L);
        statement.bindLong(16, user.isPremium ? 1L : 0L);
        statement.bindLong(17, user.followersCount);
        statement.bindLong(18, user.followingCount);
        statement.bindLong(19, user.cachedAt);
    }

    /** Maps every row of a users query. An empty result gives an empty list. */
    public static List<UserEntity> readUsers(Cursor cursor) {
        // These names follow bindUser's parameter order, so index[k] here matches parameter k + 1
        // there.
        String[] columns = {"id", "displayName", "username", "avatar", "coverImage", "coverVideo", "phone", "email", "bio", "statusMessage", "website", "status", "lastSeen", "createdAt", "isVerified", "isPremium", "followersCount", "followingCount", "cachedAt"};
        int[] index = new int[columns.length];
        for (int i = 0; i < columns.length; i++) {
            index[i] = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, columns[i]);
        }
        // The cursor starts before the first row, so moveToNext visits each row once, and the list
        // is presized from the row count.
        ArrayList<UserEntity> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String[] texts = new String[9];
            for (int i = 0; i < 9; i++) {
                // index[2] through index[10] are the nine nullable text columns, read as null on
                // SQL NULL.
                texts[i] = cursor.isNull(index[2 + i]) ? null : cursor.getString(index[2 + i]);
            }
            // Flags are read as getInt != 0, matching the 1/0 that bindUser writes, and lastSeen
            // is boxed only when not NULL.
            list.add(new UserEntity(cursor.getString(index[0]), cursor.getString(index[1]), texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6], texts[7], texts[8], cursor.getString(index[11]), cursor.isNull(index[12]) ? null : Long.valueOf(cursor.getLong(index[12])), cursor.getLong(index[13]), cursor.getInt(index[14]) != 0, cursor.getInt(index[15]) != 0, cursor.getInt(index[16]), cursor.getInt(index[17]), cursor.getLong(index[18])));
        }
        return list;
    }

    /**
     * release decides whether the query goes back to Room's pool after one run. One-shot reads
     * pass true, and Flow callables pass false because Room runs the same query again on each
     * table change.
     */
    private Callable<List<UserEntity>> listCallable(androidx.room.RoomSQLiteQuery query, boolean release) {
        return () -> {
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
            try {
                return readUsers(cursor);
            } finally {
                cursor.close();
                if (release) {
                    query.release();
                }
            }
        };
    }

    /**
     * If body throws, success is never marked, so endTransaction rolls back and the exception
     * reaches the caller's coroutine.
     */
    private Object write(Callable<kotlin.Unit> body, kotlin.coroutines.Continuation continuation) {
        Callable<kotlin.Unit> callable = () -> {
            database.beginTransaction();
            try {
                body.call();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        };
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteUser(String userId, kotlin.coroutines.Continuation userContinuation) {
        // The statement is released in finally, so it returns to the pool even when the delete
        // fails; write supplies the surrounding transaction.
        return write(() -> {
            androidx.sqlite.db.SupportSQLiteStatement statement = deleteUserStatement.acquire();
            statement.bindString(1, userId);
            try {
                statement.executeUpdateDelete();
            } finally {
                deleteUserStatement.release(statement);
            }
            return kotlin.Unit.INSTANCE;
        }, userContinuation);
    }

    /**
     * Each call acquires a fresh query, which listCallable releases after the read. The new
     * CancellationSignal lets Room stop the read when the coroutine is cancelled.
     */
    @Override
    public final Object findUsers(kotlin.coroutines.Continuation userFilter) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM users", 0);
        return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), listCallable(query, true), userFilter);
    }

    @Override
    public final Object findUsersInConversation(String conversationId, kotlin.coroutines.Continuation userFilter) {
        // Users are matched through the membership subquery, so an unknown conversation, or a
        // member with no users row, simply adds nothing to the list.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id IN (SELECT userId FROM conversation_members WHERE conversationId = ?)", 1);
        query.bindString(1, conversationId);
        return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), listCallable(query, true), userFilter);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeConversationUsers(String conversationId) {
        // Acquired once for the flow's lifetime and never released, since each table change runs
        // it again.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id IN (SELECT userId FROM conversation_members WHERE conversationId = ?)", 1);
        query.bindString(1, conversationId);
        // Both tables are observed, since a member change alters the result as much as a user change.
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"users", "conversation_members"}, listCallable(query, false));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeUser(String userId) {
        // LIMIT 1 with the list reader gives zero or one user, and the Callable turns an empty
        // list into null, so the flow emits null while no such user exists.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id = ? LIMIT 1", 1);
        query.bindString(1, userId);
        Callable<List<UserEntity>> list = listCallable(query, false);
        Callable<UserEntity> callable = () -> {
            List<UserEntity> users = list.call();
            return users.isEmpty() ? null : users.get(0);
        };
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"users"}, callable);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeUsers() {
        // Emits the full users list again after every change to the users table.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM users", 0);
        return androidx.room.CoroutinesRoom.createFlow(database, false, new String[]{"users"}, listCallable(query, false));
    }

    @Override
    public final Object upsertUser(UserEntity userEntity, kotlin.coroutines.Continuation userContinuation) {
        // A single user is upserted inside the transaction that write opens.
        return write(() -> {
            userUpsertAdapter.upsert(userEntity);
            return kotlin.Unit.INSTANCE;
        }, userContinuation);
    }

    /**
     * The raw list is cast to UserEntity elements, and the whole batch goes through one
     * transaction, so a failure on any user rolls back all of them.
     */
    @Override
    public final Object upsertUsers(ArrayList users, kotlin.coroutines.jvm.internal.ContinuationImpl continuation2) {
        return write(() -> {
            userUpsertAdapter.upsert((ArrayList<UserEntity>) users);
            return kotlin.Unit.INSTANCE;
        }, continuation2);
    }
}
