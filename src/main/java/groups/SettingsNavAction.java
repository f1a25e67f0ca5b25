package groups;

import navigation.AppNavigator;

import functions.Function0;

import runtime2.UnitValue;

/**
 * Kind 0 navigates back, kind 1 opens settings/about, and any other value opens settings/security.
 */
public final class SettingsNavAction implements Function0 {
    public final int kind;
    public final AppNavigator navigator;

    public SettingsNavAction(AppNavigator navigator, int kind) {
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
                // These route strings must match the destinations registered with the navigator.
                AppNavigator.navigate(this.navigator, "settings/about", null, 6);
                return UnitValue.INSTANCE;
            }
            default: {
                AppNavigator.navigate(this.navigator, "settings/security", null, 6);
                return UnitValue.INSTANCE;
            }
        }
    }
}
