package data.local;

import android.database.Cursor;
import K3.r_2;
import M3.a_2;
import M3.b_2;
import entity.ConversationEntity;
import entity.MediaUploadItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Kind 0 reads one ConversationEntity through ConversationMemberDao_Impl. Any other kind reads a
 * list of MediaUploadItem through PendingUploadDao_Impl. owner's type must match kind, or the cast
 * throws.
 */
public final class DaoQueryCallable implements Callable {
    // Selects which query call() runs.
    public final int kind;
    public final Object owner;
    public final r_2 query;

    public DaoQueryCallable(Object owner, r_2 roomSQLiteQuery, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Unlike the other cursor callables here, query.k() runs in this finally, so
                // release is tied to call() ending, with or without an exception.
                Cursor conversationCursor = b_2.b(((ConversationMemberDao_Impl) this.owner).database, this.query);
                try {
                    int idIndex = a_2.a("id", conversationCursor);
                    int typeIndex = a_2.a("type", conversationCursor);
                    int titleIndex = a_2.a("title", conversationCursor);
                    int avatarIndex = a_2.a("avatar", conversationCursor);
                    int lastMessageIdIndex = a_2.a("lastMessageId", conversationCursor);
                    int lastMessagePreviewIndex = a_2.a("lastMessagePreview", conversationCursor);
                    int lastMessageAtIndex = a_2.a("lastMessageAt", conversationCursor);
                    int updatedAtIndex = a_2.a("updatedAt", conversationCursor);
                    int unreadCountIndex = a_2.a("unreadCount", conversationCursor);
                    int isPinnedIndex = a_2.a("isPinned", conversationCursor);
                    int isMutedIndex = a_2.a("isMuted", conversationCursor);
                    int isArchivedIndex = a_2.a("isArchived", conversationCursor);
                    int cachedAtIndex = a_2.a("cachedAt", conversationCursor);
                    ConversationEntity conversationEntity = null;
                    // Returns null when no row matches. Only the first row is read.
                    if (conversationCursor.moveToFirst()) {
                        String id = conversationCursor.getString(idIndex);
                        String type = conversationCursor.getString(typeIndex);
                        String title = conversationCursor.isNull(titleIndex) ? null : conversationCursor.getString(titleIndex);
                        String avatar = conversationCursor.isNull(avatarIndex) ? null : conversationCursor.getString(avatarIndex);
                        String lastMessageId = conversationCursor.isNull(lastMessageIdIndex) ? null : conversationCursor.getString(lastMessageIdIndex);
                        String lastMessagePreview = conversationCursor.isNull(lastMessagePreviewIndex) ? null : conversationCursor.getString(lastMessagePreviewIndex);
                        Long lastMessageAt = conversationCursor.isNull(lastMessageAtIndex) ? null : Long.valueOf(conversationCursor.getLong(lastMessageAtIndex));
                        conversationEntity = new ConversationEntity(id, type, title, avatar, lastMessageId, lastMessagePreview, lastMessageAt, conversationCursor.getLong(updatedAtIndex), conversationCursor.getInt(unreadCountIndex), conversationCursor.getInt(isPinnedIndex) != 0, conversationCursor.getInt(isMutedIndex) != 0, conversationCursor.getInt(isArchivedIndex) != 0, conversationCursor.getLong(cachedAtIndex));
                    }
                    return conversationEntity;
                } finally {
                    // The cursor is closed first, then the query is released.
                    conversationCursor.close();
                    this.query.k();
                }
            default:
                // This branch also releases the query in its finally. Calling call() a second time
                // would run the query after k() has already run on it.
                Cursor uploadCursor = b_2.b(((PendingUploadDao_Impl) this.owner).database, this.query);
                try {
                    int uploadIdIndex = a_2.a("uploadId", uploadCursor);
                    int clientMessageIdIndex = a_2.a("clientMessageId", uploadCursor);
                    int conversationIdIndex = a_2.a("conversationId", uploadCursor);
                    int localPathIndex = a_2.a("localPath", uploadCursor);
                    int mimeIndex = a_2.a("mime", uploadCursor);
                    int sizeIndex = a_2.a("size", uploadCursor);
                    // The upload table's column is also named type, so it gets its own index name
                    // here.
                    int uploadTypeIndex = a_2.a("type", uploadCursor);
                    int progressIndex = a_2.a("progress", uploadCursor);
                    int attemptsIndex = a_2.a("attempts", uploadCursor);
                    int remoteUrlIndex = a_2.a("remoteUrl", uploadCursor);
                    int thumbnailUrlIndex = a_2.a("thumbnailUrl", uploadCursor);
                    int stateIndex = a_2.a("state", uploadCursor);
                    // An empty result gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(uploadCursor.getCount());
                    while (uploadCursor.moveToNext()) {
                        // Only remoteUrl and thumbnailUrl may be NULL. Every other column is read
                        // directly: size as a long, and progress and attempts as ints.
                        arrayList.add(new MediaUploadItem(uploadCursor.getString(uploadIdIndex), uploadCursor.getString(clientMessageIdIndex), uploadCursor.getString(conversationIdIndex), uploadCursor.getString(localPathIndex), uploadCursor.getString(mimeIndex), uploadCursor.getLong(sizeIndex), uploadCursor.getString(uploadTypeIndex), uploadCursor.getInt(progressIndex), uploadCursor.getInt(attemptsIndex), uploadCursor.isNull(remoteUrlIndex) ? null : uploadCursor.getString(remoteUrlIndex), uploadCursor.isNull(thumbnailUrlIndex) ? null : uploadCursor.getString(thumbnailUrlIndex), uploadCursor.getString(stateIndex)));
                    }
                    return arrayList;
                } finally {
                    uploadCursor.close();
                    this.query.k();
                }
        }
    }
}
