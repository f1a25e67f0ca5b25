/*
 * Implements SavedPlaceDao over saved_places. It offers a Flow of one owner's places newest first,
 * a transactional delete and a transactional upsert. Writes hand this object to callables that
 * read its database and its deleteStatement or insertAdapter field. Both fields are set in the
 * constructor before any call.
 */
package data.local;

import app.db.DeleteOrphanWorkSpecQuery;
import app.db.ResetScheduleRequestQuery;
import app.db.ScheduleRequestQuery;
import app.solronix.core.database.GagaDatabase_Impl;
import entity.SavedPlaceEntity;

public final class SavedPlaceDao_Impl implements SavedPlaceDao {
    public final GagaDatabase_Impl database;
    public final ScheduleRequestQuery deleteStatement;
    /**
     * Inserts through SavedPlaceInsertAdapter, and when the key already exists, updates through
     * SavedPlaceUpdateAdapter.
     */
    public final androidx.room.EntityUpsertionAdapter<SavedPlaceEntity> insertAdapter;

    public SavedPlaceDao_Impl(GagaDatabase_Impl saveCall) {
        this.database = saveCall;
        this.deleteStatement = new ScheduleRequestQuery(saveCall, 2);
        new ResetScheduleRequestQuery(saveCall, 1);
        new DeleteOrphanWorkSpecQuery(saveCall, 1);
        this.insertAdapter = new androidx.room.EntityUpsertionAdapter<>(new SavedPlaceInsertAdapter(saveCall), new SavedPlaceUpdateAdapter(saveCall));
    }

    @Override // data.local.SavedPlaceDao
    public final kotlinx.coroutines.flow.Flow observeForOwner(String str) {
        // Sorting by createdAt DESC puts the most recently created place first.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM saved_places WHERE ownerId = ? ORDER BY createdAt DESC", 1);
        acquire.bindString(1, str);
        String[] strArr = {"saved_places"};
        // Listing saved_places makes the Flow re-query after any write to that table.
        return androidx.room.CoroutinesRoom.createFlow(this.database, false, strArr, new MultiStatementCallable(1, this, acquire));
    }

    @Override // data.local.SavedPlaceDao
    public final Object deleteById(String str, String str2, kotlin.coroutines.Continuation<? super kotlin.Unit> saveCall) {
        // The true asks for a transaction. The first string becomes the callable's ownerId and the
        // second its placeId.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SavedPlaceDeleteCall(this, str, str2), saveCall);
    }

    @Override // data.local.SavedPlaceDao
    public final Object upsert(SavedPlaceEntity savedPlaceEntity, kotlin.coroutines.Continuation<? super kotlin.Unit> entityDeletionOrUpdateAdapter) {
        // SavedPlaceUpsertCallable receives this object and the entity, and performs the write
        // through this object's fields.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SavedPlaceUpsertCallable(this, savedPlaceEntity), entityDeletionOrUpdateAdapter);
    }
}
