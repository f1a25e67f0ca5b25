package data.local;

import app.friends.CacheConversationContinuation;
import app.friends.OpenDirectConversationContinuation;
import app.friends.SetArchivedContinuation;
import app.friends.SetMutedContinuation;
import app.friends.SetPinnedContinuation;
import app.friends.SyncConversationsCoroutine;
import entity.ConversationEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Conversation access. Methods returning Object take a callback-style argument last, and the
 * w9.V_2 methods take none.
 */
public interface ConversationDao2 {
    Object archiveConversation(String str, Z8.i_2 reflectionFactory);

    Object deleteConversation(String str, Z8.i_2 reflectionFactory);

    Object insertConversation(String str, String str2, String str3, long j8, Z8.i_2 reflectionFactory);

    w9.V_2 observeAll();

    w9.V_2 observeArchived();

    w9.V_2 observeConversation(String str);

    w9.V_2 observeConversations();

    w9.V_2 observeMembers(String str);

    Object setArchived(String str, boolean z7, SetMutedContinuation setMutedContinuation);

    Object setMuted(String str, boolean z7, SetArchivedContinuation setArchivedContinuation);

    Object setPinned(String str, boolean z7, SetPinnedContinuation setPinnedContinuation);

    Object setUnread(String str, String str2, OpenDirectConversationContinuation openDirectConversationContinuation);

    Object unarchiveConversation(String str, Z8.i_2 reflectionFactory);

    Object updateConversation(ConversationEntity conversationEntity, CacheConversationContinuation cacheConversationContinuation);

    Object updateMembers(ArrayList arrayList, SyncConversationsCoroutine syncConversationsCoroutine);

    Object upsertConversations(List list, Z8.c_2 continuation);
}
