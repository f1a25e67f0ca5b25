package data.local;

import entity.SavedPlaceEntity;

import java.util.concurrent.Callable;

/**
 * Upserts one saved place in a transaction through the DAO's insertAdapter. A throw from the
 * upsert skips setTransactionSuccessful, so the write is rolled back.
 */
public final class SavedPlaceUpsertCallable implements Callable {
    public final SavedPlaceDao_Impl dao;
    public final SavedPlaceEntity place;

    public SavedPlaceUpsertCallable(SavedPlaceDao_Impl savedPlaceDao_Impl, SavedPlaceEntity savedPlaceEntity) {
        this.dao = savedPlaceDao_Impl;
        this.place = savedPlaceEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        androidx.room.RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            this.dao.insertAdapter.upsert(this.place);
            roomDatabase.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
