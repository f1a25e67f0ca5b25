/*
 * Two composables behind one class, chosen by variant, and the meaning of target and value depends
 * on that variant. Variant 0 draws an icon described as "Open " plus a name looked up in a shared
 * map by the string value. Any other variant draws a switch bound to the settings UI state. Its
 * remembered adapter forwards checked changes to the settings view model's setAutoDownloadEnabled.
 */
package app.solronix.ui2;

import app.settings.ClipboardLabels;
import app.settings.SettingsUiState;
import app.settings.SettingsViewModel;
import app.settings.ViewModelToggleAdapter;
import java.util.Map;

public final class ListHeaderContent implements kotlin.jvm.functions.Function2 {

    public final int variant;

    public final Object target;

    public final Object value;

    public ListHeaderContent(int variant, Object target, Object value) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                // Flags of 2 with skipping allowed skip the icon; otherwise the lookup and icon
                // run again.
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    // A key missing from the map returns null, which selects the fallback text on
                    // the next line.
                    String str = (String) ((Map) ActiveCallScreenKt.placeholder).get((String) this.value);
                    // Example: a mapped name "Groceries" gives "Open Groceries", and an unmapped
                    // key gives "Open Shared lists".
                    String title = "Open ".concat(str == null ? "Shared lists" : str);
                    app.ui.material.LabelText.Icon((androidx.compose.ui.graphics.vector.ImageVector) this.target, title, null, 0L, composer, 0, 12);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) != 2 || !composer.getSkipping()) {
                    int initialFlags = ClipboardLabels.DEFAULT_INDEX;
                    // In this branch value holds the settings state, while variant 0 uses it as a
                    // map key string.
                    androidx.compose.runtime.State state = (androidx.compose.runtime.MutableState) this.value;
                    // While an update runs, the switch shows off even if auto-download is on. It
                    // is also disabled for that period, so it cannot be toggled mid-update.
                    boolean checked = ((SettingsUiState) state.getValue()).autoDownloadEnabled && !((SettingsUiState) state.getValue()).updating;
                    boolean enabled = !((SettingsUiState) state.getValue()).updating;
                    composer.startReplaceGroup(904049074);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                    boolean changed = composer.changedInstance(settingsViewModel);
                    Object cached = composer.rememberedValue();
                    // The adapter is rebuilt only when the view model instance changes by
                    // identity.
                    if (changed || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The adapter wraps the one-argument setter whose descriptor takes a
                        // boolean and returns a Job.
                        cached = new ViewModelToggleAdapter(1, settingsViewModel, SettingsViewModel.class, "setAutoDownloadEnabled", "setAutoDownloadEnabled(Z)Lkotlinx/coroutines/Job;", 8);
                        composer.updateRememberedValue(cached);
                    }
                    kotlin.jvm.functions.Function1 onCheckedChange = (kotlin.jvm.functions.Function1) cached;
                    composer.endReplaceGroup();
                    androidx.compose.material3.SwitchKt.Switch(checked, onCheckedChange, null, null, enabled, null, null, composer, 0, 108);
                    return kotlin.Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
