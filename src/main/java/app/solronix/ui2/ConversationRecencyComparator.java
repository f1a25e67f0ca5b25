package app.solronix.ui2;

import app.solronix.core.model.Conversation;

import java.util.Comparator;

public final class ConversationRecencyComparator<T> implements Comparator {
    // Most recently active conversations come first; creation time stands in when there is no message yet.
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Conversation secondConversation = (Conversation) second;
        Long secondLastMessageAt = secondConversation.lastMessageAt;
        // A null lastMessageAt is replaced by createdAt, so both sides always have a time when
        // compared.
        Long secondTime = secondLastMessageAt != null ? secondLastMessageAt.longValue() : secondConversation.createdAt;
        Conversation conversation = (Conversation) first;
        Long lastMessageAt = conversation.lastMessageAt;
        // Passing the second conversation's time before the first is what puts the newest first.
        // Swapping the arguments would sort oldest first.
        return kotlin.comparisons.ComparisonsKt.compareValues(secondTime, lastMessageAt != null ? lastMessageAt.longValue() : conversation.createdAt);
    }
}
