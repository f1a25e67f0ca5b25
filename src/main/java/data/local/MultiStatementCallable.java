/*
 * Puts three database jobs behind one Callable, chosen by kind: clearing through a conversation
 * member statement, reading saved places, or reading users. owner and argument are untyped and are
 * cast according to kind, so each kind needs the matching pair: a ConversationMemberDao_Impl with
 * a String for kind 0, a SavedPlaceDao_Impl with a RoomSQLiteQuery for kind 1, a UserDaoImpl with
 * a RoomSQLiteQuery otherwise. A pair that does not match fails with a ClassCastException when
 * call runs. The query kinds keep their query until finalize releases it.
 */
package data.local;

import android.database.Cursor;

import androidx.room.SharedSQLiteStatement;
import entity.SavedPlaceEntity;
import entity.UserEntity;
import runtime2.UnitValue;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

// kind 0: clear statement, kind 1: saved places query, any other kind: users query
public final class MultiStatementCallable implements Callable {
    /**
     * Either the id string bound into the clear statement or the query to run, depending on kind.
     */
    public final Object argument;
    /**
     * The DAO whose database and statements are used; its concrete type depends on kind.
     */
    public final Object owner;
    /**
     * Chooses the job in call and whether finalize releases argument as a query.
     */
    public final int kind;

    /**
     * Nothing is checked here; a wrong kind, owner or argument only shows up when call runs.
     */
    public MultiStatementCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Maps each row to a SavedPlaceEntity; all seven columns are looked up by name first and read
     * without null checks.
     */
    private final Object querySavedPlaces() {
        Cursor cursor = androidx.room.util.DBUtil.query(((SavedPlaceDao_Impl) this.owner).database, (androidx.room.RoomSQLiteQuery) this.argument, false, null);
        ArrayList list;
        try {
            int ownerIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int detailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "detail");
            int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            // Sized to the row count, so no rows gives an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String ownerId = cursor.getString(ownerIdIndex);
                String id = cursor.getString(idIndex);
                String label = cursor.getString(labelIndex);
                String detail = cursor.getString(detailIndex);
                // Coordinates are read as doubles and the creation time as a long, matching the
                // SavedPlaceEntity constructor.
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                list.add(new SavedPlaceEntity(ownerId, id, label, detail, latitude, longitude, createdAt));
            }
        } finally {
            // Closed in finally so that a missing column or failed read still frees the cursor.
            cursor.close();
        }
        return list;
    }

    /**
     * Runs the DAO's shared clear statement once inside a transaction and returns the unit value.
     */
    private final Object clear() {
        ConversationMemberDao_Impl conversationMemberDao_Impl = (ConversationMemberDao_Impl) this.owner;
        SharedSQLiteStatement sharedSqliteStatement = conversationMemberDao_Impl.clearStatement;
        RoomDatabase roomDatabase = conversationMemberDao_Impl.database;
        // The shared statement is compiled once and reused; it must be handed back through
        // release, which the outer finally does.
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSqliteStatement.acquire();
        // Parameter 1 always gets 0 and parameter 2 gets the id string, in the order the
        // statement's placeholders expect.
        supportSQLiteStatementAcquire.bindLong(1, 0);
        supportSQLiteStatementAcquire.bindString(2, (String) this.argument);
        try {
            // The transaction sits inside the acquire and release block, so it ends before the
            // statement is returned; if the update throws it rolls back.
            roomDatabase.beginTransaction();
            try {
                supportSQLiteStatementAcquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return UnitValue.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSqliteStatement.release(supportSQLiteStatementAcquire);
        }
    }

    /**
     * Same mapping as the users callable: the nineteen columns are found by name, nullable text
     * and lastSeen become null when stored as NULL, and integer flags become true when nonzero.
     */
    private final Object queryUsers() {
        Cursor cursor = androidx.room.util.DBUtil.query(((UserDaoImpl) this.owner).database, (androidx.room.RoomSQLiteQuery) this.argument, false, null);
        ArrayList list;
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int displayNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
            int usernameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int avatarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int coverImageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverImage");
            int coverVideoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coverVideo");
            int phoneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int bioIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bio");
            int statusMessageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "statusMessage");
            int websiteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "website");
            int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int lastSeenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastSeen");
            int createdAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int isVerifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVerified");
            int isPremiumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPremium");
            int followersCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followersCount");
            int followingCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followingCount");
            int cachedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cachedAt");
            // An empty result gives an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String displayName = cursor.getString(displayNameIndex);
                String username = cursor.isNull(usernameIndex) ? null : cursor.getString(usernameIndex);
                String avatar = cursor.isNull(avatarIndex) ? null : cursor.getString(avatarIndex);
                String coverImage = cursor.isNull(coverImageIndex) ? null : cursor.getString(coverImageIndex);
                String coverVideo = cursor.isNull(coverVideoIndex) ? null : cursor.getString(coverVideoIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String bio = cursor.isNull(bioIndex) ? null : cursor.getString(bioIndex);
                String statusMessage = cursor.isNull(statusMessageIndex) ? null : cursor.getString(statusMessageIndex);
                String website = cursor.isNull(websiteIndex) ? null : cursor.getString(websiteIndex);
                String status = cursor.getString(statusIndex);
                Long lastSeen = null;
                if (!cursor.isNull(lastSeenIndex)) {
                    lastSeen = cursor.getLong(lastSeenIndex);
                }
                long createdAt = cursor.getLong(createdAtIndex);
                boolean isVerified = cursor.getInt(isVerifiedIndex) != 0;
                boolean isPremium = cursor.getInt(isPremiumIndex) != 0;
                int followersCount = cursor.getInt(followersCountIndex);
                int followingCount = cursor.getInt(followingCountIndex);
                long cachedAt = cursor.getLong(cachedAtIndex);
                list.add(new UserEntity(id, displayName, username, avatar, coverImage, coverVideo, phone, email, bio,
                        statusMessage, website, status, lastSeen, createdAt, isVerified, isPremium, followersCount,
                        followingCount, cachedAt));
            }
        } finally {
            // Closed in finally whether or not the mapping throws.
            cursor.close();
        }
        return list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only 0 and 1 have their own cases, so any other value, 2 or a negative one, runs the
        // users query.
        switch (this.kind) {
            case 0:
                return clear();
            case 1:
                return querySavedPlaces();
            default:
                return queryUsers();
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kinds 1 and 2 release argument as a query; every other kind falls through to
        // Object.finalize.
        if (this.kind == 1 || this.kind == 2) {
            ((RoomSQLiteQuery) this.argument).release();
        } else {
            super.finalize();
        }
    }
}
