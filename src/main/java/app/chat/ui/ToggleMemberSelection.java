package app.chat.ui;

import app.solronix.core.model.ConversationMember;
import T8.Unit;
import h9.Function0;

public final class ToggleMemberSelection implements Function0 {
    public final boolean isSelected;
    public final O0.m_2<String> selectedIds;
    public final ConversationMember member;

    public ToggleMemberSelection(boolean isSelected, O0.m_2<String> selectedIds, ConversationMember member) {
        this.isSelected = isSelected;
        this.selectedIds = selectedIds;
        this.member = member;
    }

    @Override
    public final Object invoke() {
        boolean isSelected = this.isSelected;
        ConversationMember member = this.member;
        O0.m_2<String> selectedIds = this.selectedIds;
        // isSelected is captured at creation, so the toggle follows that snapshot, not the set's
        // current contents.
        if (isSelected) {
            selectedIds.remove(member.userId);
        } else if (selectedIds.size() < 50) {
            selectedIds.add(member.userId);
        }
        return Unit.INSTANCE;
    }
}
