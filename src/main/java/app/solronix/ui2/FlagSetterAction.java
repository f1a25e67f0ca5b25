/*
 * Callback that writes a captured state. Variants 0 and 1 set it to true and any other variant
 * sets it to null, so the same class serves both show and clear actions.
 */
package app.solronix.ui2;

import java.time.format.DateTimeFormatter;

public final class FlagSetterAction implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final androidx.compose.runtime.MutableState flag;

    public FlagSetterAction(androidx.compose.runtime.MutableState flag, int variant) {
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Reading the static field makes sure the screen class is initialized.
                int initialFlags = MarketplaceScreen.initialFlags;
                this.flag.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 1:
                // Reading the static formatter loads the DateFormats class before the flag is set.
                DateTimeFormatter formatter = DateFormats.formatter;
                this.flag.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            default:
                // Any variant other than 0 or 1, for example 2 or -1, writes null.
                this.flag.setValue(null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
