/*
 * Calls one of two composable screens again with captured arguments: kind 0 calls
 * GroupScreens.GroupOverflowMenu with content and arg as a Function0, and any other kind calls
 * SettingsScreensKt.aiAssistantScreen with arg as a SettingsCenterViewModel.
 */
package groups;

import app.settings.SettingsCenterViewModel;
import app.settings.SettingsScreensKt;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSwitchWrapper implements Function2 {
    public final int kind;
    public final Function0 content;
    public final Object arg;

    public ContentSwitchWrapper(int mask, int kind, Function0 content, Object arg) {
        this.kind = kind;
        this.content = content;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The changed flags given to the screen are derived by updateChangedFlags from a
                // fixed value, not from the flags passed to this invoke.
                int updatedChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
                GroupScreens.GroupOverflowMenu(this.content, (Function0) this.arg, composer, updatedChangedFlags);
                return UnitValue.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int updatedChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreensKt.aiAssistantScreen(this.content, (SettingsCenterViewModel) this.arg, composer2, updatedChangedFlags2);
                return UnitValue.INSTANCE;
            }
        }
    }
}
