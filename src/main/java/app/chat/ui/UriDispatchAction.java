/*
 * Composable content with three forms chosen by kind. Kind 0 shows the scan result dialog for a
 * URI, and kind 1 shows the input dialog with a one-argument callback. Every other kind shows the
 * premium settings screen for a settings center view model. Each form passes the dismiss callback
 * with flags derived from its own constant.
 */
package app.chat.ui;

import android.net.Uri;
import app.settings.SettingsCenterViewModel;
import app.settings.SettingsSubScreensKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class UriDispatchAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final Object argument;

    /**
     * The second int picks the form. argument must match it, a Function1 for kind 1 and a
     * SettingsCenterViewModel for other kinds, or the cast in invoke throws.
     */
    public UriDispatchAction(int i, int i2, kotlin.jvm.functions.Function0 function0, Object obj) {
        this.kind = i2;
        this.onDismiss = function0;
        this.argument = obj;
    }

    /**
     * Shorthand for the scan-result form, with the URI as argument.
     */
    public UriDispatchAction(Uri uri, kotlin.jvm.functions.Function0 function0, int i) {
        this.kind = 0;
        this.argument = uri;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int i = this.kind;
        Composer composer = (Composer) composerObject;
        ((Integer) flags).getClass();
        // Each branch derives its flags from a different constant, 49, 7 or 1, so changing a
        // branch's target also means checking the constant it passes.
        switch (i) {
            case 0:
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ScanResultDialog.Content((Uri) this.argument, this.onDismiss, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                int updatedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                InputDialog.Content(this.onDismiss, (kotlin.jvm.functions.Function1) this.argument, composer, updatedFlags2);
                return Unit.INSTANCE;
            default:
                int updatedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsSubScreensKt.PremiumScreen(this.onDismiss, (SettingsCenterViewModel) this.argument, composer, updatedFlags3);
                return Unit.INSTANCE;
        }
    }
}
