/*
 * Room insertion adapter whose variant picks the target table: variant 0 writes WorkName rows and
 * every other value writes conversations rows. createQuery gives the INSERT text and bind copies
 * the entity's fields into its numbered placeholders. The order of binds in each branch must
 * therefore match the column list in the matching query.
 */
package app.db;

import entity.ConversationEntity;

public final class ConversationInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final int variant;

    public ConversationInsertAdapter(androidx.room.RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // OR IGNORE makes a row that breaks a constraint get skipped silently instead of
                // failing.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            default:
                // With no conflict clause, a row that breaks a table constraint makes the
                // statement fail.
                return "INSERT INTO `conversations` (`id`,`type`,`title`,`avatar`,`lastMessageId`,`lastMessagePreview`,`lastMessageAt`,`updatedAt`,`unreadCount`,`isPinned`,`isMuted`,`isArchived`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        ConversationEntity value3;
        switch (this.variant) {
            case 0:
                // The entity's type must match the variant; otherwise this cast throws
                // ClassCastException.
                WorkNameRecord value = (WorkNameRecord) entity;
                statement.bindString(1, value.name);
                statement.bindString(2, value.workSpecId);
                break;

            default:
                value3 = (ConversationEntity) entity;
                statement.bindString(1, value3.conversationId);
                statement.bindString(2, value3.type);
                // title, avatar, lastMessageId, lastMessagePreview and lastMessageAt may be null
                // and are then bound as SQL NULL; the remaining fields are bound directly.
                if (value3.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value3.title);
                }

                if (value3.avatar == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value3.avatar);
                }

                if (value3.lastMessageId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value3.lastMessageId);
                }

                if (value3.lastMessagePreview == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value3.lastMessagePreview);
                }

                // lastMessageAt is checked for null before bindLong because unboxing a null value
                // would throw.
                if (value3.lastMessageAt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, value3.lastMessageAt);
                }

                statement.bindLong(8, value3.updatedAt);
                statement.bindLong(9, value3.unreadCount);
                // Booleans are stored as 1 or 0; for example, a pinned, unmuted conversation binds
                // 1 at position 10 and 0 at position 11.
                statement.bindLong(10, (long) (value3.isPinned ? 1 : 0));
                statement.bindLong(11, (long) (value3.isMuted ? 1 : 0));
                statement.bindLong(12, (long) (value3.isArchived ? 1 : 0));
                statement.bindLong(13, value3.cachedAt);
                break;
        }
    }
}
