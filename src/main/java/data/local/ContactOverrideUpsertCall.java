/*
 * Deletes the contact photo override row that matches an owner id and a contact id, and returns
 * Unit. ContactPhotoOverrideDao_Impl.deleteByKeys builds this Callable and hands it to
 * CoroutinesRoom.execute. call acquires the DAO's shared delete statement, binds both ids, and
 * runs it inside a transaction, releasing the statement on every path.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class ContactOverrideUpsertCall implements Callable {
    public final ContactPhotoOverrideDao_Impl dao;
    public final String contactId;
    public final String ownerId;

    public ContactOverrideUpsertCall(ContactPhotoOverrideDao_Impl contactPhotoOverrideDao_Impl, String str, String str2) {
        this.dao = contactPhotoOverrideDao_Impl;
        // The first string is stored as ownerId and the second as contactId. They bind at 1 and 2
        // to match ownerId = ? AND contactId = ?.
        this.ownerId = str;
        this.contactId = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ContactPhotoOverrideDao_Impl contactPhotoOverrideDao_Impl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = contactPhotoOverrideDao_Impl.deleteStatement;
        RoomDatabase roomDatabase = contactPhotoOverrideDao_Impl.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        acquire.bindString(1, this.ownerId);
        acquire.bindString(2, this.contactId);
        try {
            roomDatabase.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // endTransaction commits only when setTransactionSuccessful has run, so an
                // exception from the delete rolls it back.
                roomDatabase.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally, so it goes back to the pool even if
            // beginTransaction throws.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
