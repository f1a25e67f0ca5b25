/*
 * Implements PendingUploadDao on the pending_uploads table of GagaDatabase_Impl. Each write builds
 * a Callable around this object and runs it with CoroutinesRoom.execute inside a transaction. That
 * callable then reads this object's database and one of its statement or adapter fields. Reads
 * acquire a RoomSQLiteQuery, bind any argument, and run it once through a callable with its own
 * CancellationSignal. All shared statements and the upsertion adapter are built in the
 * constructor, so they exist before any call.
 */
package data.local;

import android.os.CancellationSignal;
import app.db.DeleteAllSystemIdInfoQuery;
import app.db.DeleteSystemIdInfoQuery;
import app.db.DeleteWorkTagQuery;
import app.solronix.core.database.GagaDatabase_Impl;
import entity.MediaUploadItem;

public final class PendingUploadDao_Impl implements PendingUploadDao {
    public final GagaDatabase_Impl database;
    /**
     * PendingUploadStateCall uses this statement, binding an integer at 1 and the upload id at 2.
     */
    public final DeleteWorkTagQuery stateStatement;
    /**
     * This is kind 2, the state, attempts and COALESCE URL update keyed on uploadId, used by
     * PendingUploadRemoteUpdateCall.
     */
    public final MultiQueryStatement remoteUpdateStatement;
    /**
     * PendingUploadDeleteCall uses this statement, binding a single string at index 1.
     */
    public final DeleteSystemIdInfoQuery deleteStatement;
    public final androidx.room.EntityUpsertionAdapter<MediaUploadItem> upsertAdapter;

    public PendingUploadDao_Impl(GagaDatabase_Impl universalServiceRequest) {
        this.database = universalServiceRequest;
        this.stateStatement = new DeleteWorkTagQuery(universalServiceRequest, 2);
        this.remoteUpdateStatement = new MultiQueryStatement(universalServiceRequest, 2);
        this.deleteStatement = new DeleteSystemIdInfoQuery(universalServiceRequest, 4);
        new DeleteAllSystemIdInfoQuery(universalServiceRequest, 3);
        // Kind 1 selects the pending_uploads branch in both adapters, and the update matches on
        // uploadId.
        this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(new InsertAdapter(universalServiceRequest, 1), new UpdateAdapter(universalServiceRequest, 1));
    }

    @Override // data.local.PendingUploadDao
    public final Object updateUploadProgress(String str, String str2, int i8, String str3, String str4, kotlin.coroutines.Continuation<? super kotlin.Unit> reflectionFactory) {
        // Arguments are reordered for the callable: the second string (state) goes first and the
        // first string (upload id) goes last.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new PendingUploadRemoteUpdateCall(this, str2, i8, str3, str4, str), reflectionFactory);
    }

    @Override // data.local.PendingUploadDao
    public final Object observeUploadsByMessage(String str, kotlin.coroutines.Continuation<? super kotlin.Unit> drainQueueContinuation) {
        // Runs PendingUploadDeleteCall in a write transaction with the given string as its only
        // bound argument, then resumes with Unit.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new PendingUploadDeleteCall(this, str), drainQueueContinuation);
    }

    @Override // data.local.PendingUploadDao
    public final Object updateUploadState(String str, int i8, kotlin.coroutines.Continuation<? super kotlin.Unit> reflectionFactory) {
        // The int and id are swapped into the callable's order, so the int binds first.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new PendingUploadStateCall(this, i8, str), reflectionFactory);
    }

    @Override // data.local.PendingUploadDao
    public final Object upsertPendingUpload(MediaUploadItem mediaUploadEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> reflectionFactory) {
        // DaoCallable with selector 2 receives the upload item to write through this object.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DaoCallable(2, this, mediaUploadEntity), reflectionFactory);
    }

    @Override // data.local.PendingUploadDao
    public final Object getUploadsByMessage(String str, kotlin.coroutines.Continuation<? super java.util.List<MediaUploadItem>> reflectionFactory) {
        // Ordering by rowid ASC returns one message's uploads in insertion order.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM pending_uploads WHERE clientMessageId = ? ORDER BY rowid ASC", 1);
        acquire.bindString(1, str);
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new MixedDaoCallable(2, this, acquire), reflectionFactory);
    }

    @Override // data.local.PendingUploadDao
    public final Object observeActiveUploads(kotlin.coroutines.Continuation<? super java.util.List<MediaUploadItem>> drainQueueContinuation) {
        // The state filter is literal, so the query has zero bind arguments and skips rows in any
        // other state.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM pending_uploads WHERE state IN ('QUEUED', 'UPLOADING', 'UPLOADED') ORDER BY rowid ASC", 0);
        // The false means the read is not wrapped in a transaction. The CancellationSignal lets
        // coroutine cancellation stop the query.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new DaoQueryCallable(this, acquire, 1), drainQueueContinuation);
    }
}
