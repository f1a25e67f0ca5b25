/*
 * Navigation callback on a NavController whose kind selects one of five actions: 0 pops the back
 * stack, 1 goes to "qr/add", 2 to "settings/blocked", 3 to "settings/permissions", and any other
 * value to "settings/notifications". FriendNavBuilder builds kinds 0, 1 and 3.
 */
package groups;



import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class SettingsRouteAction implements Function0 {
    public final int kind;
    public final androidx.navigation.NavController navigator;

    public SettingsRouteAction(androidx.navigation.NavController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Routes are plain strings, so each must match a destination in the navigation graph or
        // navigate throws.
        switch (this.kind) {
            case 0: {
                this.navigator.popBackStack();
                return UnitValue.INSTANCE;
            }
            case 1: {
                (this.navigator).navigate("qr/add");
                return UnitValue.INSTANCE;
            }
            case 2: {
                (this.navigator).navigate("settings/blocked");
                return UnitValue.INSTANCE;
            }
            case 3: {
                (this.navigator).navigate("settings/permissions");
                return UnitValue.INSTANCE;
            }
            default: {
                (this.navigator).navigate("settings/notifications");
                return UnitValue.INSTANCE;
            }
        }
    }
}
