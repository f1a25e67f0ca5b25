/*
 * Inserts or updates one contact photo override row through the DAO's upsertion adapter inside a
 * transaction, and returns Unit. It is the Callable behind ContactPhotoOverrideDao_Impl.upsert.
 */
package data.local;

import androidx.room.RoomDatabase;
import entity.ContactPhotoOverrideEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ContactOverrideUpsertCall2 implements Callable {
    public final ContactPhotoOverrideDao_Impl dao;
    public final ContactPhotoOverrideEntity entity;

    public ContactOverrideUpsertCall2(ContactPhotoOverrideDao_Impl contactPhotoOverrideDao_Impl, ContactPhotoOverrideEntity contactPhotoOverrideEntity) {
        this.dao = contactPhotoOverrideDao_Impl;
        this.entity = contactPhotoOverrideEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ContactPhotoOverrideDao_Impl contactPhotoOverrideDao_Impl = this.dao;
        RoomDatabase roomDatabase = contactPhotoOverrideDao_Impl.database;
        roomDatabase.beginTransaction();
        try {
            // The adapter tries the insert first. If that insert hits an existing key, it runs the
            // update matched on ownerId and contactId instead.
            contactPhotoOverrideDao_Impl.upsertAdapter.upsert(this.entity);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
