/*
 * Runs one read query, chosen by kind, and closes both the cursor and the query when it finishes.
 * Kind 0 maps at most the first row of a ConversationMemberDao_Impl query to a ConversationEntity,
 * or returns null. Any other kind maps every row of a PendingUploadDao_Impl query to a list of
 * MediaUploadItem. Unlike the other query callables here, this one releases the query inside
 * call() rather than in finalize, so the query returns to Room's pool after the first call.
 */
package data.local;

import android.database.Cursor;
import entity.ConversationEntity;
import entity.MediaUploadItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DaoQueryCallable implements Callable {
    // Selects which query call() runs.
    public final int kind;
    /**
     * A ConversationMemberDao_Impl for kind 0 and a PendingUploadDao_Impl otherwise; the unchecked
     * casts in call() rely on this.
     */
    public final Object owner;
    /**
     * call() releases this query in both branches, so the callable owns it from construction on.
     */
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * kind is the last parameter here, matching ConversationBatchCallable and not
     * ConversationLookupCallable.
     */
    public DaoQueryCallable(Object owner, androidx.room.RoomSQLiteQuery roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the thirteen conversation columns by name, and a missing column
                // throws before any row is read.
                Cursor conversationCursor = androidx.room.util.DBUtil.query(((ConversationMemberDao_Impl) this.owner).database, this.query, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "id");
                    int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "type");
                    int titleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "title");
                    int avatarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "avatar");
                    int lastMessageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "lastMessageId");
                    int lastMessagePreviewIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "lastMessagePreview");
                    int lastMessageAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "lastMessageAt");
                    int updatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "updatedAt");
                    int unreadCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "unreadCount");
                    int isPinnedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "isPinned");
                    int isMutedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "isMuted");
                    int isArchivedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "isArchived");
                    int cachedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(conversationCursor, "cachedAt");
                    ConversationEntity conversationEntity = null;
                    // Only the first row is mapped. An empty result returns null.
                    if (conversationCursor.moveToFirst()) {
                        String id = conversationCursor.getString(idIndex);
                        String type = conversationCursor.getString(typeIndex);
                        String title = conversationCursor.isNull(titleIndex) ? null : conversationCursor.getString(titleIndex);
                        String avatar = conversationCursor.isNull(avatarIndex) ? null : conversationCursor.getString(avatarIndex);
                        String lastMessageId = conversationCursor.isNull(lastMessageIdIndex) ? null : conversationCursor.getString(lastMessageIdIndex);
                        String lastMessagePreview = conversationCursor.isNull(lastMessagePreviewIndex) ? null : conversationCursor.getString(lastMessagePreviewIndex);
                        Long lastMessageAt = conversationCursor.isNull(lastMessageAtIndex) ? null : Long.valueOf(conversationCursor.getLong(lastMessageAtIndex));
                        // isPinned, isMuted and isArchived read true for any nonzero integer, such
                        // as 1 or 2, and false for 0.
                        conversationEntity = new ConversationEntity(id, type, title, avatar, lastMessageId, lastMessagePreview, lastMessageAt, conversationCursor.getLong(updatedAtIndex), conversationCursor.getInt(unreadCountIndex), conversationCursor.getInt(isPinnedIndex) != 0, conversationCursor.getInt(isMutedIndex) != 0, conversationCursor.getInt(isArchivedIndex) != 0, conversationCursor.getLong(cachedAtIndex));
                    }
                    return conversationEntity;
                } finally {
                    // The cursor is closed before the query is released, and both steps run
                    // whether mapping succeeds or throws.
                    conversationCursor.close();
                    this.query.release();
                }
            // Kind 1 and every other value read pending uploads.
            default:
                Cursor uploadCursor = androidx.room.util.DBUtil.query(((PendingUploadDao_Impl) this.owner).database, this.query, false, null);
                try {
                    int uploadIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "uploadId");
                    int clientMessageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "clientMessageId");
                    int conversationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "conversationId");
                    int localPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "localPath");
                    int mimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "mime");
                    int sizeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "size");
                    int uploadTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "type");
                    int progressIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "progress");
                    int attemptsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "attempts");
                    int remoteUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "remoteUrl");
                    int thumbnailUrlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "thumbnailUrl");
                    // state is read as a plain string with no isNull check. So are the id columns,
                    // localPath, mime and the type column.
                    int stateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(uploadCursor, "state");
                    // The list is sized from getCount, so an empty result gives an empty list
                    // rather than null.
                    ArrayList arrayList = new ArrayList(uploadCursor.getCount());
                    while (uploadCursor.moveToNext()) {
                        // Only remoteUrl and thumbnailUrl may become null. size is read as a long,
                        // and progress and attempts as int, in the argument order of the
                        // MediaUploadItem constructor.
                        arrayList.add(new MediaUploadItem(uploadCursor.getString(uploadIdIndex), uploadCursor.getString(clientMessageIdIndex), uploadCursor.getString(conversationIdIndex), uploadCursor.getString(localPathIndex), uploadCursor.getString(mimeIndex), uploadCursor.getLong(sizeIndex), uploadCursor.getString(uploadTypeIndex), uploadCursor.getInt(progressIndex), uploadCursor.getInt(attemptsIndex), uploadCursor.isNull(remoteUrlIndex) ? null : uploadCursor.getString(remoteUrlIndex), uploadCursor.isNull(thumbnailUrlIndex) ? null : uploadCursor.getString(thumbnailUrlIndex), uploadCursor.getString(stateIndex)));
                    }
                    return arrayList;
                } finally {
                    // As in the kind 0 branch, the cursor is closed first and the query released
                    // second.
                    uploadCursor.close();
                    this.query.release();
                }
        }
    }
}
