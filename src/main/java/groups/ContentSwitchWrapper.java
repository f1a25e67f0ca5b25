package groups;

import app.settings.SettingsCenterViewModel;
import app.settings.SettingsScreensKt;




import runtime2.UnitValue;

/**
 * Kind 0 calls GroupOverflowMenu and needs arg to be a Function0. Any other kind calls
 * aiAssistantScreen and needs a SettingsCenterViewModel. The incoming flags argument is ignored.
 */
public final class ContentSwitchWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 content;
    public final Object arg;

    public ContentSwitchWrapper(int mask, int kind, kotlin.jvm.functions.Function0 content, Object arg) {
        this.kind = kind;
        this.content = content;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Each kind computes its flags from its own constant, 55 or 1.
                int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
                GroupScreens.GroupOverflowMenu(this.content, (kotlin.jvm.functions.Function0) this.arg, composer, updatedChangedFlags);
                return UnitValue.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int updatedChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreensKt.aiAssistantScreen(this.content, (SettingsCenterViewModel) this.arg, composer2, updatedChangedFlags2);
                return UnitValue.INSTANCE;
            }
        }
    }
}
