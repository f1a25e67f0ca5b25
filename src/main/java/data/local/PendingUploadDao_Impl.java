package data.local;

import android.os.CancellationSignal;
import app.db.DeleteAllSystemIdInfoQuery;
import app.db.DeleteSystemIdInfoQuery;
import app.db.DeleteWorkTagQuery;
import app.friends.DrainQueueCoroutine;
import app.solronix.core.database.GagaDatabase_Impl;
import entity.MediaUploadItem;

/**
 * Access to pending_uploads. Each shared statement is built once and reused by its call class.
 */
public final class PendingUploadDao_Impl implements PendingUploadDao {
    public final GagaDatabase_Impl database;
    public final DeleteWorkTagQuery stateStatement;
    public final MultiQueryStatement remoteUpdateStatement;
    public final DeleteSystemIdInfoQuery deleteStatement;
    public final K3.i_2<MediaUploadItem> upsertAdapter;

    public PendingUploadDao_Impl(GagaDatabase_Impl universalServiceRequest) {
        this.database = universalServiceRequest;
        this.stateStatement = new DeleteWorkTagQuery(universalServiceRequest, 2);
        // Kind 2 selects the COALESCE update, and PendingUploadRemoteUpdateCall binds in its
        // placeholder order.
        this.remoteUpdateStatement = new MultiQueryStatement(universalServiceRequest, 2);
        this.deleteStatement = new DeleteSystemIdInfoQuery(universalServiceRequest, 4);
        new DeleteAllSystemIdInfoQuery(universalServiceRequest, 3);
        // Kind 1 on both adapters selects the pending_uploads SQL.
        this.upsertAdapter = new K3.i_2<>(new InsertAdapter(universalServiceRequest, 1), new UpdateAdapter(universalServiceRequest, 1));
    }

    /**
     * Arguments are reordered: str is the upload id and goes last, while str2, i8, str3 and str4
     * become state, attempts, remoteUrl and thumbnailUrl.
     */
    @Override // data.local.PendingUploadDao
    public final Object updateUploadProgress(String str, String str2, int i8, String str3, String str4, Z8.i_2 reflectionFactory) {
        return E2.o_2.h(this.database, new PendingUploadRemoteUpdateCall(this, str2, i8, str3, str4, str), reflectionFactory);
    }

    /**
     * str is passed on as the clientMessageId that PendingUploadDeleteCall binds.
     */
    @Override // data.local.PendingUploadDao
    public final Object observeUploadsByMessage(String str, DrainQueueCoroutine drainQueueContinuation) {
        return E2.o_2.h(this.database, new PendingUploadDeleteCall(this, str), drainQueueContinuation);
    }

    /**
     * str is the upload id and i8 the state. The call class takes them in the reverse order.
     */
    @Override // data.local.PendingUploadDao
    public final Object updateUploadState(String str, int i8, Z8.i_2 reflectionFactory) {
        return E2.o_2.h(this.database, new PendingUploadStateCall(this, i8, str), reflectionFactory);
    }

    @Override // data.local.PendingUploadDao
    public final Object upsertPendingUpload(MediaUploadItem mediaUploadEntity, Z8.i_2 reflectionFactory) {
        return E2.o_2.h(this.database, new DaoCallable(2, this, mediaUploadEntity), reflectionFactory);
    }

    @Override // data.local.PendingUploadDao
    public final Object getUploadsByMessage(String str, Z8.i_2 reflectionFactory) {
        // Ordering by rowid returns rows in insertion order for plain inserts.
        K3.r_2 acquire = K3.r_2.i(1, "SELECT * FROM pending_uploads WHERE clientMessageId = ? ORDER BY rowid ASC");
        acquire.t(1, str);
        return E2.o_2.g(this.database, new CancellationSignal(), new MixedDaoCallable(2, this, acquire), reflectionFactory);
    }

    @Override // data.local.PendingUploadDao
    public final Object observeActiveUploads(DrainQueueCoroutine drainQueueContinuation) {
        // The states are literals, so nothing is bound. Stored state strings must match them
        // exactly, and rows in any other state are left out.
        K3.r_2 acquire = K3.r_2.i(0, "SELECT * FROM pending_uploads WHERE state IN ('QUEUED', 'UPLOADING', 'UPLOADED') ORDER BY rowid ASC");
        return E2.o_2.g(this.database, new CancellationSignal(), new DaoQueryCallable(this, acquire, 1), drainQueueContinuation);
    }
}
