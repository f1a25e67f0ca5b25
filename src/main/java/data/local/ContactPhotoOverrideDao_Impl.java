/*
 * Implements ContactPathDao over the contact_photo_overrides table of GagaDatabase_Impl. Reads
 * bind an ownerId into a RoomSQLiteQuery and hand it to a callable, either as a Flow or as a
 * one-shot suspend query. Writes wrap a delete or an upsert Callable around this object and run it
 * with CoroutinesRoom.execute inside a transaction. Those callables read this object's database,
 * deleteStatement and upsertAdapter fields, so all three are set in the constructor before any
 * write.
 */
package data.local;

import android.os.CancellationSignal;
import app.db.DeleteAllSystemIdInfoQuery;
import app.db.DeleteSystemIdInfoQuery;
import app.solronix.core.database.GagaDatabase_Impl;
import entity.ContactPhotoOverrideEntity;

public final class ContactPhotoOverrideDao_Impl implements ContactPathDao {
    public final GagaDatabase_Impl database;
    /**
     * This is kind 0, the DELETE matched on ownerId and contactId, and it is reused by every
     * ContactOverrideUpsertCall.
     */
    public final MultiQueryStatement deleteStatement;
    public final androidx.room.EntityUpsertionAdapter<ContactPhotoOverrideEntity> upsertAdapter;

    public ContactPhotoOverrideDao_Impl(GagaDatabase_Impl message) {
        this.database = message;
        this.deleteStatement = new MultiQueryStatement(message, 0);
        new DeleteSystemIdInfoQuery(message, 1);
        new DeleteAllSystemIdInfoQuery(message, 1);
        // Kind 0 selects the contact_photo_overrides SQL in both adapters, and the update matches
        // on ownerId and contactId.
        this.upsertAdapter = new androidx.room.EntityUpsertionAdapter<>(new InsertAdapter(message, 0), new UpdateAdapter(message, 0));
    }

    @Override // data.local.ContactPathDao
    public final kotlinx.coroutines.flow.Flow observeByConversation(String str) {
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM contact_photo_overrides WHERE ownerId = ?", 1);
        acquire.bindString(1, str);
        String[] strArr = {"contact_photo_overrides"};
        // Naming the table lets Room re-run the query and emit again after any write to
        // contact_photo_overrides. The false means the read is not wrapped in a transaction.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, strArr, new MixedDaoCallable(0, this, acquire));
    }

    @Override // data.local.ContactPathDao
    public final Object findByKey(String str, kotlin.coroutines.Continuation<? super java.util.List<ContactPhotoOverrideEntity>> message) {
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM contact_photo_overrides WHERE ownerId = ?", 1);
        acquire.bindString(1, str);
        // Each call gets a fresh CancellationSignal, so the read can stop when the calling
        // coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ContactPathCallable(0, this, acquire), message);
    }

    @Override // data.local.ContactPathDao
    public final Object deleteByKeys(String str, String str2, kotlin.coroutines.Continuation<? super kotlin.Unit> message) {
        // The true asks Room to run the delete in a transaction. The first string becomes the
        // callable's ownerId and the second its contactId.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ContactOverrideUpsertCall(this, str, str2), message);
    }

    @Override // data.local.ContactPathDao
    public final Object upsert(ContactPhotoOverrideEntity contactPhotoOverrideEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> message) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new ContactOverrideUpsertCall2(this, contactPhotoOverrideEntity), message);
    }
}
