package data.local;

import android.database.Cursor;

import app.database.support.RoomSQLiteQuery;
import app.database.util.CursorUtil;
import app.database.util.DBUtil;
import entity.UserEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs the users query and maps each row to a UserEntity. The query is released only when this
 * object is finalized, so call() can run repeatedly until then.
 */
public final class GetUsersCallable implements Callable {
    public final UserDaoImpl dao;
    public final RoomSQLiteQuery query;

    public GetUsersCallable(UserDaoImpl userDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = userDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The cursor is closed in finally, even when a column lookup or row mapping throws.
        Cursor cursor = DBUtil.query(this.dao.database, this.query);
        ArrayList list;
        try {
            // Columns are looked up by name. A missing column throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow("id", cursor);
            int displayNameIndex = CursorUtil.getColumnIndexOrThrow("displayName", cursor);
            int usernameIndex = CursorUtil.getColumnIndexOrThrow("username", cursor);
            int avatarIndex = CursorUtil.getColumnIndexOrThrow("avatar", cursor);
            int coverImageIndex = CursorUtil.getColumnIndexOrThrow("coverImage", cursor);
            int coverVideoIndex = CursorUtil.getColumnIndexOrThrow("coverVideo", cursor);
            int phoneIndex = CursorUtil.getColumnIndexOrThrow("phone", cursor);
            int emailIndex = CursorUtil.getColumnIndexOrThrow("email", cursor);
            int bioIndex = CursorUtil.getColumnIndexOrThrow("bio", cursor);
            int statusMessageIndex = CursorUtil.getColumnIndexOrThrow("statusMessage", cursor);
            int websiteIndex = CursorUtil.getColumnIndexOrThrow("website", cursor);
            int statusIndex = CursorUtil.getColumnIndexOrThrow("status", cursor);
            int lastSeenIndex = CursorUtil.getColumnIndexOrThrow("lastSeen", cursor);
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow("createdAt", cursor);
            int isVerifiedIndex = CursorUtil.getColumnIndexOrThrow("isVerified", cursor);
            int isPremiumIndex = CursorUtil.getColumnIndexOrThrow("isPremium", cursor);
            int followersCountIndex = CursorUtil.getColumnIndexOrThrow("followersCount", cursor);
            int followingCountIndex = CursorUtil.getColumnIndexOrThrow("followingCount", cursor);
            int cachedAtIndex = CursorUtil.getColumnIndexOrThrow("cachedAt", cursor);
            // The list is presized to the row count, so an empty result returns an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.getString(idIndex);
                String displayName = cursor.getString(displayNameIndex);
                // Optional text columns are checked with isNull first. id, displayName and status
                // are read directly.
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
                // lastSeen stays null for a NULL column rather than depending on what getLong
                // returns for NULL.
                if (!cursor.isNull(lastSeenIndex)) {
                    lastSeen = cursor.getLong(lastSeenIndex);
                }
                long createdAt = cursor.getLong(createdAtIndex);
                // Stored as an integer, so 1 and 2 both read as true and only 0 reads as false.
                boolean isVerified = cursor.getInt(isVerifiedIndex) != 0;
                boolean isPremium = cursor.getInt(isPremiumIndex) != 0;
                int followersCount = cursor.getInt(followersCountIndex);
                int followingCount = cursor.getInt(followingCountIndex);
                long cachedAt = cursor.getLong(cachedAtIndex);
                // The argument order must match the UserEntity constructor. Swapping two adjacent
                // String columns would still compile.
                list.add(new UserEntity(id, displayName, username, avatar, coverImage, coverVideo, phone, email, bio,
                        statusMessage, website, status, lastSeen, createdAt, isVerified, isPremium, followersCount,
                        followingCount, cachedAt));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
