package groups;

import app.solronix.core.model.Group;

import components.ComposerUtils;

import functions.ComposableFunction4;
import functions.Function0;
import functions.Function2;

import app.ui.platform.Composer;

import runtime2.UnitValue;

/**
 * Re-invokes EditGroupContent with every captured argument. The incoming flags argument is
 * ignored. Fresh flags are computed from 3073 on each call, so recomposition always recalculates
 * them.
 */
public final class GroupContent implements Function2 {
    public final Group group;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Function2 content;
    public final ComposableFunction4 trailing;

    public GroupContent(Group group, boolean isSelected, boolean isEnabled, Function0 onClick, Function2 content, ComposableFunction4 trailing, int mask) {
        this.group = group;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.content = content;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updatedChangedFlags = ComposerUtils.updateChangedFlags(3073);
        GroupScreens.EditGroupContent(this.group, this.isSelected, this.isEnabled, this.onClick, this.content, this.trailing, composer, updatedChangedFlags);
        return UnitValue.INSTANCE;
    }
}
