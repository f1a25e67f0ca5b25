/*
 * Runs a Room query against the user DAO's database and turns every result row into a UserEntity,
 * returning them as a list. All nineteen column positions are looked up by name once, before the
 * rows are read, so the query may order its columns freely but must select every one of them. The
 * cursor is always closed, even when a lookup or read throws. The query object is released only at
 * garbage collection, so one instance can be called more than once.
 */
package data.local;

import android.database.Cursor;

import entity.UserEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;

public final class GetUsersCallable implements Callable {
    /**
     * Supplies only the database the query runs on.
     */
    public final UserDaoImpl dao;
    /**
     * Query with its arguments already bound; this callable owns it and releases it in finalize.
     */
    public final RoomSQLiteQuery query;

    public GetUsersCallable(UserDaoImpl userDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = userDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // False asks Room not to copy the cursor into memory first, and null means the query
        // cannot be cancelled.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        ArrayList list;
        try {
            // Throws if the query did not select a column, for example a projection that leaves
            // out "cachedAt" fails here before any row is read.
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
            // Sized to the row count; a query matching no rows gives an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id and displayName, like status below, are read without a null check, so the
                // mapping treats these columns as required.
                String id = cursor.getString(idIndex);
                String displayName = cursor.getString(displayNameIndex);
                // Each nullable text column is tested first, so a stored NULL becomes a Java null
                // rather than a read from an empty value.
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
                // Kept as a boxed Long so that a NULL lastSeen stays null instead of turning into
                // 0.
                Long lastSeen = null;
                if (!cursor.isNull(lastSeenIndex)) {
                    lastSeen = cursor.getLong(lastSeenIndex);
                }
                long createdAt = cursor.getLong(createdAtIndex);
                // Booleans are stored as integers: 0 gives false and any other value, such as 1,
                // gives true.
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
            // Closing here frees the cursor on both the normal and the exception path; the list is
            // returned only after this.
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool; it must not be used after this, so release waits until
        // the callable itself is unreachable.
        this.query.release();
    }
}
