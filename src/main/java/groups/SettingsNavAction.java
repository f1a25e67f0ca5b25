/*
 * Navigation callback on a NavController: kind 0 pops the back stack, kind 1 goes to
 * "settings/about", and any other kind, negative values included, goes to "settings/security".
 */
package groups;



import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class SettingsNavAction implements Function0 {
    public final int kind;
    public final androidx.navigation.NavController navigator;

    public SettingsNavAction(androidx.navigation.NavController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The boolean that popBackStack returns is dropped, so the caller is not told
                // whether anything was popped.
                this.navigator.popBackStack();
                return UnitValue.INSTANCE;
            }
            case 1: {
                (this.navigator).navigate("settings/about");
                return UnitValue.INSTANCE;
            }
            default: {
                (this.navigator).navigate("settings/security");
                return UnitValue.INSTANCE;
            }
        }
    }
}
