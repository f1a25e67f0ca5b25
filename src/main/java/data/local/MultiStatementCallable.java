package data.local;

import android.database.Cursor;

import app.database.sqlite.SupportSQLiteStatement;
import app.database.support.RoomDatabase;
import app.database.support.RoomSQLiteQuery;
import app.database.support.SharedSqliteStatement;
import app.database.util.CursorUtil;
import app.database.util.DBUtil;
import entity.SavedPlaceEntity;
import entity.UserEntity;
import runtime2.UnitValue;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// kind 0: clear statement, kind 1: saved places query, any other kind: users query
public final class MultiStatementCallable implements Callable {
    /**
     * The argument's type depends on kind: a String for kind 0, a RoomSQLiteQuery otherwise. A
     * mismatch fails at the cast with ClassCastException.
     */
    public final Object argument;
    /**
     * The owner is a ConversationMemberDao_Impl for kind 0, a SavedPlaceDao_Impl for kind 1, and a
     * UserDaoImpl otherwise.
     */
    public final Object owner;
    public final int kind;

    public MultiStatementCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Each row is mapped to a SavedPlaceEntity. A missing column throws before any row is read,
     * and an empty result gives an empty list.
     */
    private final Object querySavedPlaces() {
        Cursor cursor = DBUtil.query(((SavedPlaceDao_Impl) this.owner).database, (RoomSQLiteQuery) this.argument);
        ArrayList list;
        try {
            int ownerIdIndex = CursorUtil.getColumnIndexOrThrow("ownerId", cursor);
            int idIndex = CursorUtil.getColumnIndexOrThrow("id", cursor);
            int labelIndex = CursorUtil.getColumnIndexOrThrow("label", cursor);
            int detailIndex = CursorUtil.getColumnIndexOrThrow("detail", cursor);
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow("latitude", cursor);
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow("longitude", cursor);
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow("createdAt", cursor);
            // The list is presized to the row count. The cursor is closed in finally even if
            // mapping a row throws.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String ownerId = cursor.getString(ownerIdIndex);
                String id = cursor.getString(idIndex);
                String label = cursor.getString(labelIndex);
                String detail = cursor.getString(detailIndex);
                double latitude = cursor.getDouble(latitudeIndex);
                double longitude = cursor.getDouble(longitudeIndex);
                long createdAt = cursor.getLong(createdAtIndex);
                list.add(new SavedPlaceEntity(ownerId, id, label, detail, latitude, longitude, createdAt));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Runs the shared clear statement for the given id inside a transaction, then returns the
     * statement to its pool.
     */
    private final Object clear() {
        ConversationMemberDao_Impl conversationMemberDao_Impl = (ConversationMemberDao_Impl) this.owner;
        SharedSqliteStatement sharedSqliteStatement = conversationMemberDao_Impl.clearStatement;
        RoomDatabase roomDatabase = conversationMemberDao_Impl.database;
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSqliteStatement.acquire();
        // The first placeholder always gets 0 and the second gets the String argument.
        supportSQLiteStatementAcquire.bindLong(1, 0);
        supportSQLiteStatementAcquire.bindString(2, (String) this.argument);
        try {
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
     * Each row is mapped to a UserEntity with the same column handling as GetUsersCallable. Keep
     * the two in step.
     */
    private final Object queryUsers() {
        Cursor cursor = DBUtil.query(((UserDaoImpl) this.owner).database, (RoomSQLiteQuery) this.argument);
        ArrayList list;
        try {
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
                // lastSeen is boxed so a NULL column stays null instead of depending on what
                // getLong returns for NULL.
                if (!cursor.isNull(lastSeenIndex)) {
                    lastSeen = cursor.getLong(lastSeenIndex);
                }
                long createdAt = cursor.getLong(createdAtIndex);
                // Booleans are stored as integers, and any nonzero value reads as true.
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
            cursor.close();
        }
        return list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 clears, kind 1 reads saved places, and every other kind reads users.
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
        // Only kinds 1 and 2 hold a RoomSQLiteQuery to release. Kind 0 holds a String, which this
        // cast would reject.
        if (this.kind == 1 || this.kind == 2) {
            ((RoomSQLiteQuery) this.argument).release();
        } else {
            super.finalize();
        }
    }
}
