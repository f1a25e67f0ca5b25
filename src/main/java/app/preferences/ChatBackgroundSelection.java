/*
 * Immutable value that pairs a chat background with a flag saying whether it applies as a
 * per-conversation override; equality, hashing and the text form all use both fields.
 */
package app.preferences;

public final class ChatBackgroundSelection {
    public final ChatBackground background;
    public final boolean isConversationOverride;

    public ChatBackgroundSelection(ChatBackground background, boolean isConversationOverride) {
        this.background = background;
        this.isConversationOverride = isConversationOverride;
    }

    /**
     * The background is compared with == (identity, not equals), so two distinct but equal
     * background objects make the selections unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatBackgroundSelection)) {
            return false;
        }
        ChatBackgroundSelection chatBackgroundSelection = (ChatBackgroundSelection) other;
        return this.background == chatBackgroundSelection.background && this.isConversationOverride == chatBackgroundSelection.isConversationOverride;
    }

    public int hashCode() {
        // Computes 31 times the background's hash plus the flag's hash (1231 for true, 1237 for
        // false); a null background throws NullPointerException here.
        return Boolean.hashCode(this.isConversationOverride) + (this.background.hashCode() * 31);
    }

    public String toString() {
        return "ChatBackgroundSelection(background=" + this.background + ", isConversationOverride=" + this.isConversationOverride + ")";
    }
}
