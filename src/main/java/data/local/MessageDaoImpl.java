/*
 * Implements the message DAO on top of Room by wrapping each read or write in a Callable and
 * running it through Room's coroutine helpers. Reads acquire a fresh `RoomSQLiteQuery` per call,
 * bind its arguments and run without a transaction, with a `CancellationSignal`. Writes pass
 * through callables such as `UpdateMessageLocationCallable`, which read `__db` and a prepared
 * statement field back from this object. They run that statement in their own transaction and then
 * release it. `observeMessages` returns a Flow that Room re-runs whenever the `messages` table
 * changes.
 */
package data.local;

import android.os.CancellationSignal;

import app.db.DeleteSystemIdInfoQuery;
import app.db.ClearScheduleOverrideQuery;
import app.db.UpdateMessageContentQuery;
import app.db.ClearMessageVisibilityQuery;
import app.db.UpdateWorkSpecOverrideQuery;
import app.db.IncrementGenerationQuery;
import app.db.IncrementPeriodCountQuery;
import app.db.ScheduleRequestQuery;
import app.db.WorkSpecUpdateStatement;
import app.solronix.core.database.GagaDatabase_Impl;
import entity.MessageEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MessageDaoImpl implements MessageDao {
    /**
     * All callables read this database back from the DAO, both for queries and for the begin and
     * end transaction calls.
     */
    public final GagaDatabase_Impl __db;
    public final DeleteSystemIdInfoQuery __entityAdapters;
    public final IncrementPeriodCountQuery __messageAdapters;
    public final WorkSpecUpdateStatement __timestampStatement;
    public final ClearMessageVisibilityQuery __idStatement;
    public final MessageUpdateStatements __messageUpdateStatement;
    public final UpdateMessageContentQuery __nullableLongStatement;
    /**
     * The update callables take and return these shared statements. The field names alone do not
     * show what SQL they hold, so check the statement class before you reuse one.
     */
    public final UpdateWorkSpecOverrideQuery __preparedStmtOfUpdateMessageField;
    public final WorkSpecUpdateStatement __preparedStmtOfUpdateMessageTime;
    public final ClearScheduleOverrideQuery __preparedStmtOfUpdateMessageStatus;
    public final MessageUpdateStatements __preparedStmtOfUpdateMessageLocation;
    public final UpdateMessageContentQuery __preparedStmtOfUpdateMessageSync;
    public final ClearMessageVisibilityQuery __extraStatements;
    public final androidx.room.EntityUpsertionAdapter<MessageEntity> __upsertionAdapterOfMessageEntity;

    /**
     * Every statement is built up front, so a callable always finds its field set. Where one class
     * is built with different int arguments, each instance is a separate object in its own field.
     */
    public MessageDaoImpl(GagaDatabase_Impl gagaDatabase_Impl) {
        this.__db = gagaDatabase_Impl;
        this.__entityAdapters = new DeleteSystemIdInfoQuery(gagaDatabase_Impl, 3);
        this.__messageAdapters = new IncrementPeriodCountQuery(gagaDatabase_Impl, 1);
        this.__timestampStatement = new WorkSpecUpdateStatement(gagaDatabase_Impl, 2);
        this.__idStatement = new ClearMessageVisibilityQuery(gagaDatabase_Impl, 2);
        this.__messageUpdateStatement = new MessageUpdateStatements(gagaDatabase_Impl, 1);
        this.__nullableLongStatement = new UpdateMessageContentQuery(gagaDatabase_Impl, 2);
        this.__preparedStmtOfUpdateMessageField = new UpdateWorkSpecOverrideQuery(gagaDatabase_Impl, 2);
        new ScheduleRequestQuery(gagaDatabase_Impl, 1);
        this.__preparedStmtOfUpdateMessageTime = new WorkSpecUpdateStatement(gagaDatabase_Impl, 1);
        this.__preparedStmtOfUpdateMessageStatus = new ClearScheduleOverrideQuery(gagaDatabase_Impl, 1);
        this.__preparedStmtOfUpdateMessageLocation = new MessageUpdateStatements(gagaDatabase_Impl, 0);
        this.__preparedStmtOfUpdateMessageSync = new UpdateMessageContentQuery(gagaDatabase_Impl, 1);
        new UpdateWorkSpecOverrideQuery(gagaDatabase_Impl, 1);
        this.__extraStatements = new ClearMessageVisibilityQuery(gagaDatabase_Impl, 1);
        new IncrementGenerationQuery(gagaDatabase_Impl, 1);
        // Upserting tries the insert adapter first and falls back to the update adapter when the
        // insert hits a unique constraint conflict.
        this.__upsertionAdapterOfMessageEntity = new androidx.room.EntityUpsertionAdapter<>(new MessageInsertAdapter(gagaDatabase_Impl), new MessageUpdateAdapter(gagaDatabase_Impl));
    }

    @Override
    public final Object getById(String localId, kotlin.coroutines.Continuation continuation) {
        // `LIMIT 1` means at most one row reaches the callable, even if several rows share a
        // `localId`.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE localId = ? LIMIT 1", 1);
        query.bindString(1, localId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        MessageLookup callable = new MessageLookup(this, query);
        // The `false` means no transaction. The signal lets a cancelled coroutine abort the query.
        return androidx.room.CoroutinesRoom.execute(this.__db, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getByServerId(String serverMessageId, kotlin.coroutines.Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE serverMessageId = ? LIMIT 1", 1);
        query.bindString(1, serverMessageId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        MessageByIdQuery callable = new MessageByIdQuery(this, query);
        return androidx.room.CoroutinesRoom.execute(this.__db, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object updateLocation(String id, double latitude, double longitude, kotlin.coroutines.Continuation continuation) {
        UpdateMessageLocationCallable callable = new UpdateMessageLocationCallable(this, latitude, longitude, id);
        // The `true` runs the callable on Room's transaction dispatcher. The callable also opens
        // its own transaction around the update.
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object setLiveExpiresAt(String id, long timestamp, kotlin.coroutines.Continuation continuation) {
        UpdateMessageTimeCallable callable = new UpdateMessageTimeCallable(this, timestamp, id);
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object updateStatus(String id, String value, String otherValue, Long time, kotlin.coroutines.Continuation continuation) {
        // The two strings and the nullable time go to the callable in the order they appear here,
        // and the id goes last.
        UpdateMessageDetailsCallable callable = new UpdateMessageDetailsCallable(this, value, otherValue, time, id);
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object insert(MessageEntity entity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The upsert runs inside an explicit transaction, so its insert and any fallback update
        // commit together or not at all.
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                MessageDaoImpl dao = MessageDaoImpl.this;
                androidx.room.RoomDatabase database = dao.__db;
                database.beginTransaction();
                try {
                    // Because this is an upsert, inserting an entity whose key already exists
                    // updates that row instead of failing.
                    dao.__upsertionAdapterOfMessageEntity.upsert(entity);
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        };
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object upsertMessages(java.util.List list, kotlin.coroutines.Continuation continuation) {
        // The whole list goes to one callable, built with selector 1, which runs it in a single
        // database call.
        MessageListTaskCallable callable = new MessageListTaskCallable(1, this, list);
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow observeMessages(int limit, String conversationId) {
        // Placeholder 1 is the conversation and 2 is the row limit. Rows come newest first by
        // `sortTimestamp`.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM messages\n        WHERE conversationId = ?\n        ORDER BY sortTimestamp DESC\n        LIMIT ?\n        ", 2);
        query.bindString(1, conversationId);
        query.bindLong(2, limit);
        String[] tableNames = {"messages"};
        MessageListLoader callable = new MessageListLoader(this, query);
        // Room listens for changes to the `messages` table and runs the callable again for each
        // one. A Flow that is collected but never cancelled keeps the query alive.
        return androidx.room.CoroutinesRoom.createFlow(this.__db, false, tableNames, callable);
    }

    @Override
    public final Object updateText(String id, String value, long time, kotlin.coroutines.Continuation continuation) {
        // The new value and the time travel together in one statement, with the id bound last.
        UpdateMessageStampCallable callable = new UpdateMessageStampCallable(this, value, time, id);
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object setAttachment(String id, String value, String otherValue, kotlin.coroutines.Continuation continuation) {
        UpdateMessageTextsCallable callable = new UpdateMessageTextsCallable(this, value, otherValue, id);
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object updateReactions(String value, String localId, kotlin.coroutines.Continuation continuation) {
        // The callable takes `localId` before `value`, the reverse of this method's parameter
        // order. It binds `localId` to placeholder 1 and `value` to 2.
        UpdateMessageFieldCallable callable = new UpdateMessageFieldCallable(this, localId, value);
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object getMessages(String conversationId, kotlin.coroutines.Continuation continuation) {
        // This uses the same SQL as `observeMessages`, but runs once and does not observe.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM messages\n        WHERE conversationId = ?\n        ORDER BY sortTimestamp DESC\n        LIMIT ?\n        ", 2);
        query.bindString(1, conversationId);
        // The limit is fixed at 40, so this one-shot read never returns more than 40 rows.
        query.bindLong(2, 40);
        CancellationSignal cancellationSignal = new CancellationSignal();
        PagedMessageLoader callable = new PagedMessageLoader(this, query);
        return androidx.room.CoroutinesRoom.execute(this.__db, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object markDeleted(String id, long syncedAt, kotlin.coroutines.Continuation continuation) {
        // `syncedAt` is a primitive long that is boxed into the callable's Long, so this path
        // always binds a number and never NULL.
        UpdateMessageSyncCallable callable = new UpdateMessageSyncCallable(this, syncedAt, id);
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object getByClientId(String clientMessageId, kotlin.coroutines.Continuation continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE clientMessageId = ? LIMIT 1", 1);
        query.bindString(1, clientMessageId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        MessageRowQuery callable = new MessageRowQuery(this, query);
        return androidx.room.CoroutinesRoom.execute(this.__db, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object delete(String id, kotlin.coroutines.Continuation continuation) {
        // Selector 1 picks one of the callable's paths, which work on a single id.
        MessageIdTaskCallable callable = new MessageIdTaskCallable(1, this, id);
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object clear(String id, kotlin.coroutines.Continuation continuation) {
        // Only the id is passed, so the statement this callable runs has a single placeholder.
        UpdateMessageStatusCallable callable = new UpdateMessageStatusCallable(this, id);
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object setAttachments(String id, String value, String otherValue, kotlin.coroutines.Continuation continuation) {
        ReplaceMessageTextsCallable callable = new ReplaceMessageTextsCallable(this, value, otherValue, id);
        return androidx.room.CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object getReactions(String localId, kotlin.coroutines.Continuation continuation) {
        // Only the `reactions` column is selected, and `LIMIT 1` caps the result at one row.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT reactions FROM messages WHERE localId = ? LIMIT 1", 1);
        query.bindString(1, localId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        MessageReactionsQuery callable = new MessageReactionsQuery(this, query);
        return androidx.room.CoroutinesRoom.execute(this.__db, false, cancellationSignal, callable, continuation);
    }
}
