/*
 * Toggles a member's user id in a shared selection list that holds at most 50 ids.
 */
package app.chat.ui;

import app.solronix.core.model.ConversationMember;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleMemberSelection implements Function0<Unit> {
    public final boolean isSelected;
    public final androidx.compose.runtime.snapshots.SnapshotStateList<String> selectedIds;
    public final ConversationMember member;

    public ToggleMemberSelection(boolean isSelected, androidx.compose.runtime.snapshots.SnapshotStateList<String> selectedIds, ConversationMember member) {
        this.isSelected = isSelected;
        this.selectedIds = selectedIds;
        this.member = member;
    }

    @Override
    public final Unit invoke() {
        boolean isSelected = this.isSelected;
        ConversationMember member = this.member;
        androidx.compose.runtime.snapshots.SnapshotStateList<String> selectedIds = this.selectedIds;
        // isSelected is captured at construction, so the action follows that value rather than the
        // list's current contents. When 50 ids are already selected, an add does nothing, while a
        // removal always runs.
        if (isSelected) {
            selectedIds.remove(member.userId);
        } else if (selectedIds.size() < 50) {
            selectedIds.add(member.userId);
        }
        return Unit.INSTANCE;
    }
}
