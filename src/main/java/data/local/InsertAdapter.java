/*
 * Serves two tables from one EntityInsertionAdapter, using the kind passed at construction. Kind 0
 * selects contact_photo_overrides with ContactPhotoOverrideEntity; any other value selects
 * pending_uploads with MediaUploadItem. createQuery and bind switch on the same kind, so the bound
 * object must match the chosen table, or the cast in bind throws ClassCastException. The DAOs pair
 * it with an UpdateAdapter of the same kind inside an EntityUpsertionAdapter. An insert that hits
 * an existing key then falls back to that update.
 */
package data.local;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import entity.ContactPhotoOverrideEntity;
import entity.MediaUploadItem;

public final class InsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * The kind is fixed per instance. Every value other than 0 falls to the pending_uploads
     * branch, so 1, 2 and -1 behave alike.
     */
    public final int kind;

    public InsertAdapter(RoomDatabase roomDatabase, int i8) {
        super(roomDatabase);
        this.kind = i8;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // This is a plain INSERT with no conflict clause. The upsertion adapter relies on
                // the constraint error it raises for an existing key.
                return "INSERT INTO `contact_photo_overrides` (`ownerId`,`contactId`,`localPath`,`updatedAt`) VALUES (?,?,?,?)";
            default:
                return "INSERT INTO `pending_uploads` (`uploadId`,`clientMessageId`,`conversationId`,`localPath`,`mime`,`size`,`type`,`progress`,`attempts`,`remoteUrl`,`thumbnailUrl`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (kind) {
            case 0:
                ContactPhotoOverrideEntity contactPhotoOverrideEntity = (ContactPhotoOverrideEntity) obj;
                // All four contact override values are bound without null checks, in column order.
                supportSQLiteStatement.bindString(1, contactPhotoOverrideEntity.ownerId);
                supportSQLiteStatement.bindString(2, contactPhotoOverrideEntity.contactId);
                supportSQLiteStatement.bindString(3, contactPhotoOverrideEntity.localPath);
                supportSQLiteStatement.bindLong(4, contactPhotoOverrideEntity.updatedAt);
                return;
            default:
                MediaUploadItem mediaUploadEntity = (MediaUploadItem) obj;
                supportSQLiteStatement.bindString(1, mediaUploadEntity.uploadId);
                supportSQLiteStatement.bindString(2, mediaUploadEntity.clientMessageId);
                supportSQLiteStatement.bindString(3, mediaUploadEntity.conversationId);
                supportSQLiteStatement.bindString(4, mediaUploadEntity.localPath);
                supportSQLiteStatement.bindString(5, mediaUploadEntity.mime);
                // size, progress and attempts bind as integers at 6, 8 and 9.
                supportSQLiteStatement.bindLong(6, mediaUploadEntity.size);
                supportSQLiteStatement.bindString(7, mediaUploadEntity.type);
                supportSQLiteStatement.bindLong(8, mediaUploadEntity.progress);
                supportSQLiteStatement.bindLong(9, mediaUploadEntity.attempts);
                String str = mediaUploadEntity.remoteUrl;
                // Only remoteUrl and thumbnailUrl have null branches; when absent they bind SQL
                // NULL at 10 and 11.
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
                // state is stored as text. PendingUploadDao_Impl.observeActiveUploads filters this
                // column on QUEUED, UPLOADING and UPLOADED.
                supportSQLiteStatement.bindString(12, mediaUploadEntity.state);
                return;
        }
    }
}
