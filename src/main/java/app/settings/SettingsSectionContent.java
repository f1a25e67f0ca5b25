/*
 * Function2 wrapper that recomposes EditProfileContent with its two captured callbacks and the
 * EditProfileViewModel. The incoming changed argument is ignored, and a value from
 * updateChangedFlags is passed instead. The constructor's trailing int is not kept.
 */
package app.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionContent implements Function2 {
    public final EditProfileViewModel config;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public SettingsSectionContent(Function0 function0, Function0 function02, EditProfileViewModel editProfileViewModel, int i) {
        this.onClick = function0;
        this.onLongClick = function02;
        this.config = editProfileViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        EditProfileScreen.EditProfileContent(this.onClick, this.onLongClick, this.config, composer, $changed);
        return Unit.INSTANCE;
    }
}
