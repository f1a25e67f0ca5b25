package data.local;

import K3.h_2;
import K3.p_2;
import P3.f_2;
import entity.UserEntity;

/**
 * Binds a UserEntity to the 20 placeholders of the UPDATE returned by c(). Every index used in e
 * must match the column order in that SQL string.
 */
public final class UserUpdateAdapter extends h_2 {
    @Override
    public final void e(f_2 sqLiteStatement, Object item) {
        UserEntity userEntity = (UserEntity) item;
        sqLiteStatement.t(1, userEntity.id);
        sqLiteStatement.t(2, userEntity.displayName);
        String username = userEntity.username;
        // Each nullable field takes the z0 branch when it is null. Both branches must use the same
        // index.
        if (username == null) {
            sqLiteStatement.z0(3);
        } else {
            sqLiteStatement.t(3, username);
        }
        String avatar = userEntity.avatar;
        if (avatar == null) {
            sqLiteStatement.z0(4);
        } else {
            sqLiteStatement.t(4, avatar);
        }
        String coverImage = userEntity.coverImage;
        if (coverImage == null) {
            sqLiteStatement.z0(5);
        } else {
            sqLiteStatement.t(5, coverImage);
        }
        String coverVideo = userEntity.coverVideo;
        if (coverVideo == null) {
            sqLiteStatement.z0(6);
        } else {
            sqLiteStatement.t(6, coverVideo);
        }
        String phone = userEntity.phone;
        if (phone == null) {
            sqLiteStatement.z0(7);
        } else {
            sqLiteStatement.t(7, phone);
        }
        String email = userEntity.email;
        if (email == null) {
            sqLiteStatement.z0(8);
        } else {
            sqLiteStatement.t(8, email);
        }
        String bio = userEntity.bio;
        if (bio == null) {
            sqLiteStatement.z0(9);
        } else {
            sqLiteStatement.t(9, bio);
        }
        String statusMessage = userEntity.statusMessage;
        if (statusMessage == null) {
            sqLiteStatement.z0(10);
        } else {
            sqLiteStatement.t(10, statusMessage);
        }
        String website = userEntity.website;
        if (website == null) {
            sqLiteStatement.z0(11);
        } else {
            sqLiteStatement.t(11, website);
        }
        sqLiteStatement.t(12, userEntity.status);
        Long lastSeen = userEntity.lastSeen;
        if (lastSeen == null) {
            sqLiteStatement.z0(13);
        } else {
            sqLiteStatement.U(13, lastSeen);
        }
        sqLiteStatement.U(14, userEntity.createdAt);
        // Booleans are stored as numbers. For example, isVerified true binds 1L and false binds
        // 0L.
        sqLiteStatement.U(15, (long) (userEntity.isVerified ? 1 : 0));
        sqLiteStatement.U(16, (long) (userEntity.isPremium ? 1 : 0));
        sqLiteStatement.U(17, userEntity.followersCount);
        sqLiteStatement.U(18, userEntity.followingCount);
        // Index 19 is the last SET column and index 20 belongs to the WHERE clause, so adding a
        // column shifts the WHERE index.
        sqLiteStatement.U(19, userEntity.cachedAt);
        // The WHERE clause matches on the same id.
        sqLiteStatement.t(20, userEntity.id);
    }

    @Override
    public final String c() {
        // SET also lists id and binds it to the same value as WHERE id, so a matched row keeps its
        // key.
        return "UPDATE `users` SET `id` = ?,`displayName` = ?,`username` = ?,`avatar` = ?,`coverImage` = ?,`coverVideo` = ?,`phone` = ?,`email` = ?,`bio` = ?,`statusMessage` = ?,`website` = ?,`status` = ?,`lastSeen` = ?,`createdAt` = ?,`isVerified` = ?,`isPremium` = ?,`followersCount` = ?,`followingCount` = ?,`cachedAt` = ? WHERE `id` = ?";
    }

    public UserUpdateAdapter(p_2 roomDatabase) {
        super(roomDatabase);
    }
}
