/*
 * Update half of saved-place persistence. It rewrites all seven columns of the row matched by
 * owner and place id, binding nine values per entity.
 */
package data.local;

import entity.SavedPlaceEntity;

public final class SavedPlaceUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // The row is located by ownerId and id, and SET writes those same two columns back from
        // the entity, so the key does not change.
        return "UPDATE `saved_places` SET `ownerId` = ?,`id` = ?,`label` = ?,`detail` = ?,`latitude` = ?,`longitude` = ?,`createdAt` = ? WHERE `ownerId` = ? AND `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        SavedPlaceEntity savedPlaceEntity = (SavedPlaceEntity) entity;
        statement.bindString(1, savedPlaceEntity.ownerId);
        // placeId is bound twice: at position 2 for the SET list and at position 9 for the WHERE
        // clause. ownerId is likewise bound at 1 and 8.
        String placeId = savedPlaceEntity.placeId;
        statement.bindString(2, placeId);
        statement.bindString(3, savedPlaceEntity.label);
        statement.bindString(4, savedPlaceEntity.detail);
        statement.bindDouble(5, savedPlaceEntity.latitude);
        statement.bindDouble(6, savedPlaceEntity.longitude);
        statement.bindLong(7, savedPlaceEntity.createdAt);
        statement.bindString(8, savedPlaceEntity.ownerId);
        statement.bindString(9, placeId);
    }

    public SavedPlaceUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
