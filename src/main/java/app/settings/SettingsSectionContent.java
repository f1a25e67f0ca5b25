package app.settings;

import kotlin.Unit;

public final class SettingsSectionContent implements kotlin.jvm.functions.Function2 {
    public final EditProfileViewModel config;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onLongClick;

    public SettingsSectionContent(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, EditProfileViewModel editProfileViewModel, int i) {
        this.onClick = function0;
        this.onLongClick = function02;
        this.config = editProfileViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        EditProfileScreen.EditProfileContent(this.onClick, this.onLongClick, this.config, composer, $changed);
        return Unit.INSTANCE;
    }
}
