package app.solronix.ui2;

import app.settings.ClipboardLabels;
import app.settings.SettingsUiState;
import app.settings.SettingsViewModel;
import app.settings.ViewModelToggleAdapter;
import java.util.Map;

/**
 * variant picks what is drawn: 0 draws an icon titled from a label map, and any other value draws
 * the auto-download switch.
 */
public final class ListHeaderContent implements h9.p_2 {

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
                E0.k_2 composer = (E0.k_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) != 2 || !composer.t()) {
                    // value is a key into the map held in ActiveCallScreenKt.placeholder. A
                    // missing key falls back, so an unknown key gives "Open Shared lists".
                    String str = (String) ((Map) ActiveCallScreenKt.placeholder).get((String) this.value);
                    String title = "Open ".concat(str == null ? "Shared lists" : str);
                    A0.H1_2.a((d1.d_2) this.target, title, null, 0L, composer, 0, 12);
                    return T8.E_2.a;
                }
                composer.x();
                return T8.E_2.a;
            }
            default: {
                E0.k_2 composer = (E0.k_2) composerArg;
                int flags = ((Number) changedArg).intValue();
                if ((flags & 3) != 2 || !composer.t()) {
                    int initialFlags = ClipboardLabels.initialFlags;
                    E0.y1_2 state = (E0.q0_2) this.value;
                    // While updating, the switch shows off and is disabled, even when
                    // auto-download is enabled.
                    boolean checked = ((SettingsUiState) state.getValue()).autoDownloadEnabled && !((SettingsUiState) state.getValue()).updating;
                    boolean enabled = !((SettingsUiState) state.getValue()).updating;
                    composer.K(904049074);
                    SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                    boolean changed = composer.l(settingsViewModel);
                    Object cached = composer.g();
                    // The toggle adapter is rebuilt only when settingsViewModel changes, and it is
                    // bound to setAutoDownloadEnabled.
                    if (changed || cached == E0.k_2.a_2.a) {
                        cached = new ViewModelToggleAdapter(1, settingsViewModel, SettingsViewModel.class, "setAutoDownloadEnabled", "setAutoDownloadEnabled(Z)Lkotlinx/coroutines/Job;", 8);
                        composer.D(cached);
                    }
                    h9.l_2 onCheckedChange = (h9.l_2) cached;
                    composer.C();
                    androidx.compose.material3.a_2.a(checked, onCheckedChange, null, enabled, null, composer, 0, 108);
                    return T8.E_2.a;
                }
                composer.x();
                return T8.E_2.a;
            }
        }
    }
}
