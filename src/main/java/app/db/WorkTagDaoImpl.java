/*
 * Room DAO for work tags that reads the distinct tags of one work spec. It also inserts a WorkTag
 * through an EntityInsertAdapter built with variant 1, whose INSERT OR IGNORE text skips
 * conflicting rows. Both methods run against the same WorkDatabase_Impl. Room's
 * assertNotSuspendingTransaction makes them throw if they are called inside a suspending
 * transaction.
 */
package app.db;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;

public final class WorkTagDaoImpl implements WorkTagDao {
    public final WorkDatabase_Impl __db;
    public final EntityInsertAdapter __insertionAdapterOfWorkTag;

    public WorkTagDaoImpl(WorkDatabase_Impl workDatabase_Impl) {
        this.__db = workDatabase_Impl;
        this.__insertionAdapterOfWorkTag = new EntityInsertAdapter(workDatabase_Impl, 1);
        new DeleteWorkTagQuery(workDatabase_Impl, 0);
    }

    @Override
    public final ArrayList getTags(String str) {
        // The pooled query holds one parameter, which is bound before the cursor is opened.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        query.bindString(1, str);
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false, null);
        try {
            // The list is sized from the cursor's row count; an id with no tags yields an empty
            // list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released back to Room's pool even if reading
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void insertWorkTag(WorkTag workTag) {
        androidx.room.RoomDatabase roomDatabase = this.__db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            this.__insertionAdapterOfWorkTag.g(workTag);
            // This is reached only when the insert did not throw, so endTransaction commits; after
            // a failure the transaction stays unmarked and rolls back.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
