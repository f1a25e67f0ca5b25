/*
 * Upserts a whole list of users through the user DAO's upsert adapter inside one transaction and
 * returns the unit value. If the upsert throws, the transaction is never marked successful, so
 * ending it rolls back every row and none of the list is kept.
 */
package data.local;

import runtime2.UnitValue;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;

public final class InsertListCallable implements Callable {
    public final UserDaoImpl dao;
    public final ArrayList items;

    public InsertListCallable(UserDaoImpl userDaoImpl, ArrayList arrayList) {
        this.dao = userDaoImpl;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        UserDaoImpl userDaoImpl = this.dao;
        RoomDatabase roomDatabase = userDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            userDaoImpl.upsertAdapter.upsert(this.items);
            roomDatabase.setTransactionSuccessful();
            // The finally block still runs after this return, ending the transaction that was just
            // marked successful so that it commits.
            return UnitValue.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
