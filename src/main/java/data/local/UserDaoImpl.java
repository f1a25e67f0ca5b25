/*
 * Implements UserDao over GagaDatabase_Impl by handing each operation to a callable. Reads acquire
 * a RoomSQLiteQuery, bind its parameters and wrap it in a Flow from CoroutinesRoom.createFlow that
 * watches the users table. Writes go through CoroutinesRoom.execute with inTransaction set to true
 * and suspend on the given Continuation. The shared statements built in the constructor are reused
 * by every call, so the write callables acquire and release them instead of creating new ones.
 */
package data.local;

import app.solronix.core.database.GagaDatabase_Impl;
import app.db.ResetScheduleRequestQuery;
import app.db.UpdateStopReasonQuery;
import app.db.DeleteWorkSpecByIdQuery;
import db.UserInsertAdapter;
import app.db.DeleteOrphanWorkSpecQuery;
import entity.UserEntity;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;

public final class UserDaoImpl implements UserDao {
    public final GagaDatabase_Impl database;
    /**
     * The three shared statements are built with the argument 2 and read by the write callables:
     * flagUpdateStatement by ConversationBatchCallable, pinUpdateStatement by
     * ConversationReplaceCallable and unreadUpdateStatement by ClearUsersCallable.
     */
    public final ResetScheduleRequestQuery flagUpdateStatement;
    public final DeleteOrphanWorkSpecQuery pinUpdateStatement;
    public final UpdateStopReasonQuery unreadUpdateStatement;
    /**
     * Pairs UserInsertAdapter with UserUpdateAdapter. Room's upsertion adapter tries the insert
     * first and falls back to the update when the insert hits a unique-key conflict.
     */
    public final androidx.room.EntityUpsertionAdapter<UserEntity> upsertAdapter;

    public UserDaoImpl(GagaDatabase_Impl gagaDatabase_Impl) {
        this.database = gagaDatabase_Impl;
        this.flagUpdateStatement = new ResetScheduleRequestQuery(gagaDatabase_Impl, 2);
        this.pinUpdateStatement = new DeleteOrphanWorkSpecQuery(gagaDatabase_Impl, 2);
        this.unreadUpdateStatement = new UpdateStopReasonQuery(gagaDatabase_Impl, 2);
        // Constructed but not stored.
        new DeleteWorkSpecByIdQuery(gagaDatabase_Impl, 1);
        this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(new UserInsertAdapter(gagaDatabase_Impl, 1), new UserUpdateAdapter(gagaDatabase_Impl));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getAllUsers() {
        // No parameters are bound, so acquire is given a count of 0.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM users", 0);
        // The tables array tells Room to re-run the callable whenever users changes, so the Flow
        // emits a fresh result after each write.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"users"}, new MultiStatementCallable(2, this, acquire));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getUserById(String id) {
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id = ? LIMIT 1", 1);
        acquire.bindString(1, id);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"users"}, new GetUserByIdCallable(this, acquire));
    }

    @Override
    public final Object clearUsers(kotlin.coroutines.Continuation<? super kotlin.Unit> daoContinuation) {
        // The flag true asks CoroutinesRoom to run the callable as a transaction.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ClearUsersCallable(this), daoContinuation);
    }

    @Override
    public final Object deleteUser(String id, Continuation continuation) {
        // The id travels as the callable's argument, and kind 1 selects the branch that binds it
        // to flagUpdateStatement.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ConversationBatchCallable(this, id, 1), continuation);
    }

    @Override
    public final Object deleteUserById(String id, kotlin.coroutines.Continuation<? super kotlin.Unit> daoContinuation) {
        // ConversationReplaceCallable takes kind first; 1 selects the branch that binds id to
        // pinUpdateStatement.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ConversationReplaceCallable(1, this, id), daoContinuation);
    }

    @Override
    public final Object insertUsers(java.util.List<UserEntity> arrayList, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The list is copied into a new ArrayList before the call, so later changes to the
        // caller's list do not reach the insert.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertListCallable(this, new ArrayList(arrayList)), continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow searchUsers(String query) {
        // The search term is bound twice, once for each LIKE, and the LIMIT placeholder gets a
        // fixed 30. For a query of "an", both displayName and username are matched against %an%,
        // and at most 30 rows come back sorted by displayName.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM users\n        WHERE displayName LIKE '%' || ? || '%'\n           OR username LIKE '%' || ? || '%'\n        ORDER BY displayName ASC\n        LIMIT ?\n        ", 3);
        acquire.bindString(1, query);
        acquire.bindString(2, query);
        acquire.bindLong(3, 30);
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"users"}, new GetUsersCallable(this, acquire));
    }

    @Override
    public final Object upsertUser(UserEntity userEntity, Continuation continuation) {
        // The entity is passed to UserUpdateCallable and run in a write transaction, like the
        // other writes.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new UserUpdateCallable(this, userEntity), continuation);
    }
}
