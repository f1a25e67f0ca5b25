/*
 * Implements ConversationDao over the conversations and conversation_members tables for one
 * database instance. The constructor builds each shared statement and upsertion adapter once, and
 * later calls reuse them. Each write hands a Callable to CoroutinesRoom.execute with the
 * transaction flag set, and the suspend call completes through the given continuation. Batch
 * upserts open their own transaction around an adapter. Single-row changes go either through
 * Callable objects built from this DAO and the arguments, or through the private execute helper,
 * which binds an argument array to a shared statement. setUnread reads one row, and the two
 * observe methods return Flows from ConversationQueries.
 */
package data.local;

import android.os.CancellationSignal;

import app.chat.data.ConversationDao;
import app.db.ConversationInsertAdapter;
import app.db.DeleteWorkTagQuery;
import app.db.UpdateLastEnqueueQuery;
import app.db.DeleteAllSystemIdInfoQuery;
import app.db.DeleteSystemIdInfoQuery;
import app.solronix.core.database.GagaDatabase_Impl;
import entity.ConversationEntity;
import entity.ConversationMemberEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to conversations and conversation_members. Statements and adapters are built once per
 * database instance. Writes run in a transaction through CoroutinesRoom.execute.
 */
public final class ConversationMemberDao_Impl implements ConversationDao {
    /**
     * Every statement, adapter and transaction in this class goes through this one database
     * instance.
     */
    public final GagaDatabase_Impl database;
    public final UpdateLastMessageStatement replaceStatement;
    public final UpdatePinnedStatement setFlagStatement;
    /**
     * These are typed as SharedSQLiteStatement, so any of the concrete statement classes can be
     * stored here and handed to execute.
     */
    public final androidx.room.SharedSQLiteStatement setUserFlagStatement;
    public final androidx.room.SharedSQLiteStatement setConversationFlagStatement;
    public final androidx.room.SharedSQLiteStatement clearStatement;
    public final androidx.room.SharedSQLiteStatement deleteByIdStatement;
    public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAllMembers;
    /**
     * Room's EntityUpsertionAdapter tries the insert adapter first and falls back to the update
     * adapter when the insert hits a unique-constraint conflict.
     */
    public final androidx.room.EntityUpsertionAdapter<ConversationEntity> replaceAdapter;
    public final androidx.room.EntityUpsertionAdapter<ConversationMemberEntity> insertAdapter;

    /**
     * Runs once per DAO. It ties every statement and adapter to the given database, so no query
     * object is created per call.
     */
    public ConversationMemberDao_Impl(GagaDatabase_Impl database) {
        this.database = database;
        this.replaceStatement = new UpdateLastMessageStatement(database);
        this.setFlagStatement = new UpdatePinnedStatement(database);
        this.setUserFlagStatement = new DeleteWorkTagQuery(database, 1);
        this.setConversationFlagStatement = new MultiQueryStatement(database, 1);
        this.clearStatement = new UpdateLastEnqueueQuery(database, 1);
        this.deleteByIdStatement = new DeleteAllSystemIdInfoQuery(database, 2);
        this.__preparedStmtOfDeleteAllMembers = new DeleteSystemIdInfoQuery(database, 2);
        // Kind 1 selects the conversations insert.
        this.replaceAdapter = new androidx.room.EntityUpsertionAdapter<>(new ConversationInsertAdapter(database, 1), new ConversationUpdateAdapter(database));
        this.insertAdapter = new androidx.room.EntityUpsertionAdapter<>(new ConversationMemberInsertAdapter(database), new ConversationMemberUpdateAdapter(database));
    }

    /**
     * Binds the values in order (null, String, Long or Boolean as 1/0) and runs the statement in a
     * transaction. The statement goes back to its pool on every path.
     */
    private Object execute(androidx.room.SharedSQLiteStatement shared, Object[] args, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The work is wrapped in a Callable so that CoroutinesRoom.execute can run it off the
        // caller's thread and resume the continuation with its result.
        Callable<kotlin.Unit> callable = () -> {
            androidx.sqlite.db.SupportSQLiteStatement statement = shared.acquire();
            // SQLite parameters are 1-based, so args[i] binds at i + 1. For archiveConversation's
            // {0L, id}, 0L binds as a long at 1 and the id as a string at 2.
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (arg == null) {
                    statement.bindNull(i + 1);
                } else if (arg instanceof String) {
                    statement.bindString(i + 1, (String) arg);
                } else if (arg instanceof Boolean) {
                    // SQLite has no boolean type, so true binds as 1 and false as 0.
                    statement.bindLong(i + 1, ((Boolean) arg) ? 1L : 0L);
                } else {
                    // Any other non-null value must be a Number, and it binds through longValue. A
                    // value of another type throws ClassCastException here, before any transaction
                    // is opened.
                    statement.bindLong(i + 1, ((Number) arg).longValue());
                }
            }
            // The inner finally ends the transaction, committing or rolling back, before the outer
            // finally returns the statement to its pool.
            try {
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Only marking success before endTransaction makes the change commit; if
                    // executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // back.
                    database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            } finally {
                shared.release(statement);
            }
        };
        // The true flag tells Room the callable writes inside a transaction, so Room runs it on
        // the database's transaction dispatcher.
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * The whole list is upserted in one transaction, so a failure on any row rolls back every row
     * of the batch. An empty list runs an empty transaction.
     */
    @Override
    public final Object upsertConversations(List<ConversationEntity> conversations, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Callable<kotlin.Unit> callable = () -> {
            database.beginTransaction();
            try {
                replaceAdapter.upsert(conversations);
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        };
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Uses the same pattern as upsertConversations, but with the member adapter. Rows not yet in
     * conversation_members are inserted, and conflicting ones are updated.
     */
    @Override
    public final Object updateMembers(List<ConversationMemberEntity> members, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        Callable<kotlin.Unit> callable = () -> {
            database.beginTransaction();
            try {
                insertAdapter.upsert(members);
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        };
        return androidx.room.CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * The statement binds lastMessageId, lastMessagePreview, lastMessageAt, updatedAt and id, so
     * updatedAt fills both time columns.
     */
    @Override
    public final Object upsertTyping(String conversationId, String lastMessageId, String lastMessagePreview, long updatedAt, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new ReplaceEntryCallable(this, lastMessageId, lastMessagePreview, updatedAt, conversationId), continuation);
    }

    /**
     * setPinned, setMuted and setArchived share one shape: a Callable built from this DAO, the
     * boolean and the id, run by CoroutinesRoom.execute as a write.
     */
    @Override
    public final Object setPinned(String conversationId, boolean isPinned, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new SetFlagCallable(this, isPinned, conversationId), continuation);
    }

    @Override
    public final Object setMuted(String conversationId, boolean isMuted, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new SetUserFlagCallable(this, isMuted, conversationId), continuation);
    }

    @Override
    public final Object setArchived(String conversationId, boolean isArchived, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new SetConversationFlagCallable(this, isArchived, conversationId), continuation);
    }

    /**
     * Goes through the execute helper rather than a dedicated Callable, binding 0L as the first
     * parameter of clearStatement and the id as the second.
     */
    @Override
    public final Object archiveConversation(String conversationId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return execute(clearStatement, new Object[]{0L, conversationId}, continuation);
    }

    /**
     * Uses the same Callable pattern as the flag setters, with only the id passed on.
     */
    @Override
    public final Object deleteConversation(String conversationId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(database, true, new DeleteByIdCallable(this, conversationId), continuation);
    }

    /**
     * The id is bound as the only parameter of __preparedStmtOfDeleteAllMembers, through the same
     * execute helper.
     */
    @Override
    public final Object unarchiveConversation(String conversationId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return execute(__preparedStmtOfDeleteAllMembers, new Object[]{conversationId}, continuation);
    }

    /**
     * Finds a DIRECT conversation that both users belong to. Each IN subquery keeps conversations
     * that have one of the two users as a member, and LIMIT 1 keeps at most one. With c1 holding
     * users a and b and c2 holding a and c, only c1 passes both tests for (a, b).
     */
    @Override
    public final Object setUnread(String firstUserId, String secondUserId, kotlin.coroutines.Continuation<? super ConversationEntity> continuation) {
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("\n        SELECT * FROM conversations\n        WHERE type = ?\n          AND id IN (SELECT conversationId FROM conversation_members WHERE userId = ?)\n          AND id IN (SELECT conversationId FROM conversation_members WHERE userId = ?)\n        LIMIT 1\n        ", 3);
        query.bindString(1, "DIRECT");
        query.bindString(2, firstUserId);
        query.bindString(3, secondUserId);
        // Reads through the shared conversation lookup, which maps at most one row.
        ConversationLookupCallable callable = new ConversationLookupCallable(0, this, query);
        // false runs the read outside a transaction. The new CancellationSignal lets Room stop the
        // query if the calling coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(database, false, new CancellationSignal(), callable, continuation);
    }

    /**
     * Returns a Flow that re-reads every conversations row whenever that table changes.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow<List<ConversationEntity>> observeAll() {
        return ConversationQueries.observeAll(database);
    }

    /**
     * Works the same way for conversation_members, re-read whenever that table changes.
     */
    @Override
    public final kotlinx.coroutines.flow.Flow<List<ConversationMemberEntity>> observeMembers() {
        return ConversationQueries.observeMembers(database);
    }
}
