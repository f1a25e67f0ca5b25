/*
 * Upserts a single user through the user DAO's upsert adapter inside a transaction and returns the
 * unit value. A throwing upsert skips marking the transaction successful, so nothing is written.
 */
package data.local;

import entity.UserEntity;
import runtime2.UnitValue;

import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;

public final class UserUpdateCallable implements Callable {
    public final UserDaoImpl dao;
    public final UserEntity user;

    public UserUpdateCallable(UserDaoImpl userDaoImpl, UserEntity userEntity) {
        this.dao = userDaoImpl;
        this.user = userEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        UserDaoImpl userDaoImpl = this.dao;
        RoomDatabase roomDatabase = userDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            userDaoImpl.upsertAdapter.upsert(this.user);
            roomDatabase.setTransactionSuccessful();
            // Returning here still runs the finally block, which ends the successful transaction
            // and commits the write.
            return UnitValue.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
