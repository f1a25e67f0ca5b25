package data.local;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Callable behind getReactions: the reactions column of the first row, or null when there is no
 * row or the column is NULL. Releases the query at the end.
 */
public final class MessageReactionsQuery implements Callable {
    public final MessageDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public MessageReactionsQuery(MessageDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
