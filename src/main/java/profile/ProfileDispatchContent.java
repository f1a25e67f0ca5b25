/*
 * One content lambda serves three screens, and the backStack field picks between them. A value of
 * 0 shows the profile photo sheet, 1 shows the settings dashboard and any other value shows the
 * settings content. Each branch casts argument to the type its screen needs, so the constructor
 * used must match the branch.
 */
package profile;

import A0.a2_2;
import E0.k_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.settings.ClipboardLabels;
import app.settings.SettingsCenterViewModel;
import app.settings.SettingsSubScreensKt;
import app.settings.SettingsViewModel;

public final class ProfileDispatchContent implements Function2 {
    public final int backStack;
    public final Function0 entry;
    public final Object argument;

    /**
     * backStack comes from the last int. argument must be a SettingsCenterViewModel when that int
     * is 1 and a SettingsViewModel for any other non-zero value, or invoke throws
     * ClassCastException.
     */
    public ProfileDispatchContent(Function0 onPrivacyChange, androidx.lifecycle.ViewModel argument, int i, int i10) {
        this.backStack = i10;
        this.entry = onPrivacyChange;
        this.argument = argument;
    }

    /**
     * Always selects branch 0, where argument is read back as the String passed to
     * ProfilePhotoSheet.
     */
    public ProfileDispatchContent(String argument, Function0 onPrivacyChange, int i) {
        this.backStack = 0;
        this.argument = argument;
        this.entry = onPrivacyChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.backStack) {
            case 0:
                k_2 a2 = (k_2) obj;

                ((Integer) obj2).getClass();
                // Only this branch hands the k_2 object itself to the screen; the settings
                // branches pass its composer field instead.
                ProfileScreenKt.ProfilePhotoSheet((String) this.argument, this.entry, a2, a2_2.o(49));
                return Unit.INSTANCE;
            case 1:
                k_2 intValue = (k_2) obj;

                ((Integer) obj2).getClass();
                SettingsSubScreensKt.DashboardScreen(this.entry, (SettingsCenterViewModel) this.argument, intValue.composer, a2_2.o(1));
                return Unit.INSTANCE;
            default:
                k_2 intValue2 = (k_2) obj;

                ((Integer) obj2).getClass();
                ClipboardLabels.SettingsContent(this.entry, (SettingsViewModel) this.argument, intValue2.composer, a2_2.o(1));
                return Unit.INSTANCE;
        }
    }
}
