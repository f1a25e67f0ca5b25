/*
 * Insert half of saved-place persistence. It supplies the INSERT statement text and binds an
 * entity's seven fields to it in column order.
 */
package data.local;

import entity.SavedPlaceEntity;

public final class SavedPlaceInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // There is no conflict clause, so a row that breaks a unique or primary-key constraint
        // makes the insert fail instead of replacing the existing row.
        return "INSERT INTO `saved_places` (`ownerId`,`id`,`label`,`detail`,`latitude`,`longitude`,`createdAt`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        // Positions 1 to 7 match the column list above, and every field is bound as non-null.
        SavedPlaceEntity savedPlaceEntity = (SavedPlaceEntity) entity;
        statement.bindString(1, savedPlaceEntity.ownerId);
        statement.bindString(2, savedPlaceEntity.placeId);
        statement.bindString(3, savedPlaceEntity.label);
        statement.bindString(4, savedPlaceEntity.detail);
        statement.bindDouble(5, savedPlaceEntity.latitude);
        statement.bindDouble(6, savedPlaceEntity.longitude);
        statement.bindLong(7, savedPlaceEntity.createdAt);
    }

    public SavedPlaceInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
