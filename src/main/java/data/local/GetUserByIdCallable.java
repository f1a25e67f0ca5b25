package data.local;

import android.database.Cursor;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads at most one user: the first row of the query, or null when it returns no rows. The query
 * is released only when this object is finalized, so the observing Flow can run call() again.
 */
public final class GetUserByIdCallable implements Callable {
    public final UserDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public GetUserByIdCallable(UserDaoImpl userDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = userDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            List users = ConversationUserDao_Impl.readUsers(cursor);
            return users.isEmpty() ? null : users.get(0);
        } finally {
            cursor.close();
        }
    }

    public final void finalize() {
        this.query.release();
    }
}
