/*
 * Binds a UserEntity to a twenty-parameter UPDATE of the users table for Room's update path;
 * UserDaoImpl pairs this adapter with UserInsertAdapter in its upsertion adapter. bind walks the
 * columns in the order createQuery lists them. It binds SQL NULL for each nullable string, and for
 * lastSeen, when the value is null, and finishes by binding the id again for the WHERE clause.
 */
package data.local;

import entity.UserEntity;

public final class UserUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqLiteStatement, Object item) {
        // The cast assumes Room passes only UserEntity items to this adapter; any other type
        // throws ClassCastException.
        UserEntity userEntity = (UserEntity) item;
        // The placeholder numbers follow the SET list in createQuery exactly. Adding or reordering
        // a column means renumbering every later bind, including the final WHERE placeholder.
        sqLiteStatement.bindString(1, userEntity.id);
        sqLiteStatement.bindString(2, userEntity.displayName);
        String username = userEntity.username;
        // Each nullable string is checked separately because bindString rejects null; bindNull
        // writes SQL NULL instead.
        if (username == null) {
            sqLiteStatement.bindNull(3);
        } else {
            sqLiteStatement.bindString(3, username);
        }
        String avatar = userEntity.avatar;
        if (avatar == null) {
            sqLiteStatement.bindNull(4);
        } else {
            sqLiteStatement.bindString(4, avatar);
        }
        String coverImage = userEntity.coverImage;
        if (coverImage == null) {
            sqLiteStatement.bindNull(5);
        } else {
            sqLiteStatement.bindString(5, coverImage);
        }
        String coverVideo = userEntity.coverVideo;
        if (coverVideo == null) {
            sqLiteStatement.bindNull(6);
        } else {
            sqLiteStatement.bindString(6, coverVideo);
        }
        String phone = userEntity.phone;
        if (phone == null) {
            sqLiteStatement.bindNull(7);
        } else {
            sqLiteStatement.bindString(7, phone);
        }
        String email = userEntity.email;
        if (email == null) {
            sqLiteStatement.bindNull(8);
        } else {
            sqLiteStatement.bindString(8, email);
        }
        String bio = userEntity.bio;
        if (bio == null) {
            sqLiteStatement.bindNull(9);
        } else {
            sqLiteStatement.bindString(9, bio);
        }
        String statusMessage = userEntity.statusMessage;
        if (statusMessage == null) {
            sqLiteStatement.bindNull(10);
        } else {
            sqLiteStatement.bindString(10, statusMessage);
        }
        String website = userEntity.website;
        if (website == null) {
            sqLiteStatement.bindNull(11);
        } else {
            sqLiteStatement.bindString(11, website);
        }
        // status is bound without a null check, as are id and displayName.
        sqLiteStatement.bindString(12, userEntity.status);
        Long lastSeen = userEntity.lastSeen;
        if (lastSeen == null) {
            sqLiteStatement.bindNull(13);
        } else {
            // lastSeen is a Long and is unboxed only after the null check.
            sqLiteStatement.bindLong(13, lastSeen);
        }
        sqLiteStatement.bindLong(14, userEntity.createdAt);
        // The booleans are stored as 1 for true and 0 for false.
        sqLiteStatement.bindLong(15, (long) (userEntity.isVerified ? 1 : 0));
        sqLiteStatement.bindLong(16, (long) (userEntity.isPremium ? 1 : 0));
        sqLiteStatement.bindLong(17, userEntity.followersCount);
        sqLiteStatement.bindLong(18, userEntity.followingCount);
        sqLiteStatement.bindLong(19, userEntity.cachedAt);
        // The WHERE clause matches on the same id.
        sqLiteStatement.bindString(20, userEntity.id);
    }

    @Override
    public final String createQuery() {
        // Setting id to itself leaves the key unchanged. A user whose id has no row matches
        // nothing, and the update affects zero rows.
        return "UPDATE `users` SET `id` = ?,`displayName` = ?,`username` = ?,`avatar` = ?,`coverImage` = ?,`coverVideo` = ?,`phone` = ?,`email` = ?,`bio` = ?,`statusMessage` = ?,`website` = ?,`status` = ?,`lastSeen` = ?,`createdAt` = ?,`isVerified` = ?,`isPremium` = ?,`followersCount` = ?,`followingCount` = ?,`cachedAt` = ? WHERE `id` = ?";
    }

    public UserUpdateAdapter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
