/*
 * Room-backed implementation of the call-session DAO. Each method builds a query or a callable and
 * hands it to CoroutinesRoom, which runs reads off the caller's thread and runs writes inside a
 * transaction. The statements and adapters are built once in the constructor against the same
 * database. The callables read them later, because each one receives this object as its owner.
 */
package data.local;

import android.os.CancellationSignal;

import app.solronix.core.database.GagaDatabase_Impl;
import entity.CallSessionEntity;
import app.db.DeleteWorkSpecByIdQuery;

public final class CallSessionDao_Impl implements db.CallSessionDao {
    public final GagaDatabase_Impl database;
    public final UpdateCallSessionStatement updateSessionStatement;
    public final DeleteCallSessionStatement deleteSessionStatement;
    public final DeleteWorkSpecByIdQuery clearAllStatement;
    // The clear statement under the name TransactionCallable reads.
    public final androidx.room.SharedSQLiteStatement updateAdapter;
    /**
     * Pairs an insert adapter with an update adapter. Room tries the insert first and falls back
     * to the update when a row with the same key already exists.
     */
    public final androidx.room.EntityUpsertionAdapter<CallSessionEntity> upsertAdapter;

    public CallSessionDao_Impl(GagaDatabase_Impl database) {
        this.database = database;
        updateSessionStatement = new UpdateCallSessionStatement(database);
        deleteSessionStatement = new DeleteCallSessionStatement(database);
        clearAllStatement = new DeleteWorkSpecByIdQuery(database, 1);
        // Both fields now point at the same statement object, so whatever is acquired through
        // either name is the one shared statement.
        updateAdapter = clearAllStatement;
        upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(new CallSessionInsertAdapter(database, 0), new CallSessionUpdateAdapter(database, 0));
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeAll() {
        // Sessions come newest first by startedAt, capped by the bound limit. With 100 bound, the
        // 101st-newest session and anything older are never emitted.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM call_sessions ORDER BY startedAt DESC LIMIT ?", 1);
        query.bindLong(1, 100);
        String[] tables = {"call_sessions"};
        CallSessionQueryCallable callable = new CallSessionQueryCallable(0, this, query);
        // The flow reruns the callable each time Room reports a change to call_sessions, and it
        // emits each new result.
        return androidx.room.CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    @Override
    public final Object findById(String id, kotlin.coroutines.Continuation<? super CallSessionEntity> continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM call_sessions WHERE id = ? LIMIT 1", 1);
        query.bindString(1, id);
        // The signal lets a cancelled calling coroutine abort the running query.
        CancellationSignal signal = new CancellationSignal();
        FindCallSessionCallable callable = new FindCallSessionCallable(this, query);
        return androidx.room.CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    @Override
    public final Object updateSession(String id, String status, long updatedAt, Long endedAt, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        MessageUpdateCallable messageUpdateCallable = new MessageUpdateCallable(this, status, updatedAt, endedAt, id);
        // Passing true runs the update inside a transaction. The callable takes the arguments in a
        // different order from this method's parameters, with id passed last.
        return androidx.room.CoroutinesRoom.execute(database, true, messageUpdateCallable, continuation);
    }

    @Override
    public final Object clearHistory(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        ClearCallSessionsCallable callable = new ClearCallSessionsCallable(this);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteCall(String id, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        SwitchQueryCallable callable = new SwitchQueryCallable(0, this, id);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object upsert(CallSessionEntity callSessionEntity, kotlin.coroutines.Continuation continuation) {
        DaoCallable callable = new DaoCallable(0, this, callSessionEntity);
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }
}
