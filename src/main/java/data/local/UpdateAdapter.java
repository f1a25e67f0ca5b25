/*
 * Does for updates what InsertAdapter does for inserts, using the kind fixed at construction. In
 * createQuery and bind, kind 0 selects the contact_photo_overrides UPDATE with
 * ContactPhotoOverrideEntity; any other kind selects the pending_uploads UPDATE with
 * MediaUploadItem. Each update rewrites every column and then binds the entity's own key into the
 * WHERE clause, so the row changes in place and nothing is touched when the key is absent. The
 * DAOs' EntityUpsertionAdapter runs it when the paired insert hits an existing key.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.ContactPhotoOverrideEntity;
import entity.MediaUploadItem;

public final class UpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * The kind must match the paired InsertAdapter, because both cast the same object to the class
     * their branch expects.
     */
    public final int kind;

    public UpdateAdapter(RoomDatabase roomDatabase, int i8) {
        super(roomDatabase);
        this.kind = i8;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "UPDATE `contact_photo_overrides` SET `ownerId` = ?,`contactId` = ?,`localPath` = ?,`updatedAt` = ? WHERE `ownerId` = ? AND `contactId` = ?";
            // Every kind other than 0 lands here, including the 1 that PendingUploadDao_Impl
            // passes.
            default:
                return "UPDATE `pending_uploads` SET `uploadId` = ?,`clientMessageId` = ?,`conversationId` = ?,`localPath` = ?,`mime` = ?,`size` = ?,`type` = ?,`progress` = ?,`attempts` = ?,`remoteUrl` = ?,`thumbnailUrl` = ?,`state` = ? WHERE `uploadId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (kind) {
            case 0:
                ContactPhotoOverrideEntity contactPhotoOverrideEntity = (ContactPhotoOverrideEntity) obj;
                supportSQLiteStatement.bindString(1, contactPhotoOverrideEntity.ownerId);
                // contactId is kept in a local because it binds twice, as the new value at 2 and
                // as the key at 6.
                String contactId = contactPhotoOverrideEntity.contactId;
                supportSQLiteStatement.bindString(2, contactId);
                supportSQLiteStatement.bindString(3, contactPhotoOverrideEntity.localPath);
                supportSQLiteStatement.bindLong(4, contactPhotoOverrideEntity.updatedAt);
                // Indices 5 and 6 fill WHERE ownerId AND contactId with the values just written,
                // so the key columns are rewritten to themselves.
                supportSQLiteStatement.bindString(5, contactPhotoOverrideEntity.ownerId);
                supportSQLiteStatement.bindString(6, contactId);
                return;
            default:
                MediaUploadItem mediaUploadEntity = (MediaUploadItem) obj;
                supportSQLiteStatement.bindString(1, mediaUploadEntity.uploadId);
                supportSQLiteStatement.bindString(2, mediaUploadEntity.clientMessageId);
                supportSQLiteStatement.bindString(3, mediaUploadEntity.conversationId);
                supportSQLiteStatement.bindString(4, mediaUploadEntity.localPath);
                supportSQLiteStatement.bindString(5, mediaUploadEntity.mime);
                supportSQLiteStatement.bindLong(6, mediaUploadEntity.size);
                supportSQLiteStatement.bindString(7, mediaUploadEntity.type);
                supportSQLiteStatement.bindLong(8, mediaUploadEntity.progress);
                supportSQLiteStatement.bindLong(9, mediaUploadEntity.attempts);
                // Null URLs bind SQL NULL with no COALESCE, so an upsert with a null remoteUrl
                // clears the stored one. The kind 2 MultiQueryStatement update keeps it instead.
                String str = mediaUploadEntity.remoteUrl;
                if (str == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, str);
                }
                String str2 = mediaUploadEntity.thumbnailUrl;
                if (str2 == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, str2);
                }
                supportSQLiteStatement.bindString(12, mediaUploadEntity.state);
                // The 13th value is the WHERE uploadId key, repeating the value bound at index 1.
                supportSQLiteStatement.bindString(13, mediaUploadEntity.uploadId);
                return;
        }
    }
}
