package db;

import data.local.ConversationUserDao_Impl;
import entity.UserEntity;

/**
 * Inserts a UserEntity into users, binding its 19 columns in table order. variant is kept as the
 * callers pass it; every variant writes the users table.
 */
public final class UserInsertAdapter extends androidx.room.EntityInsertionAdapter<UserEntity> {
    public final int variant;

    public UserInsertAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `users` (`id`,`displayName`,`username`,`avatar`,`coverImage`,`coverVideo`,`phone`,`email`,`bio`,`statusMessage`,`website`,`status`,`lastSeen`,`createdAt`,`isVerified`,`isPremium`,`followersCount`,`followingCount`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, UserEntity user) {
        ConversationUserDao_Impl.bindUser(statement, user);
    }
}
