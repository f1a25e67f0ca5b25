package groups;

import navigation.AppNavigator;

import functions.Function0;

import runtime2.UnitValue;

/**
 * Kind 0 navigates back. Kinds 1, 2 and 3 open qr/add, settings/blocked and settings/permissions.
 * Any other value, including negatives, opens settings/notifications.
 */
public final class SettingsRouteAction implements Function0 {
    public final int kind;
    public final AppNavigator navigator;

    public SettingsRouteAction(AppNavigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.navigator.navigateBack();
                return UnitValue.INSTANCE;
            }
            case 1: {
                AppNavigator.navigate(this.navigator, "qr/add", null, 6);
                return UnitValue.INSTANCE;
            }
            case 2: {
                AppNavigator.navigate(this.navigator, "settings/blocked", null, 6);
                return UnitValue.INSTANCE;
            }
            case 3: {
                AppNavigator.navigate(this.navigator, "settings/permissions", null, 6);
                return UnitValue.INSTANCE;
            }
            default: {
                AppNavigator.navigate(this.navigator, "settings/notifications", null, 6);
                return UnitValue.INSTANCE;
            }
        }
    }
}
