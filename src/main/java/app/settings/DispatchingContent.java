/*
 * Picks one of two composable calls by caseIndex: 0 calls SettingsScreensKt.searchDiscoveryScreen
 * with the action and the payload as a SettingsCenterViewModel, any other value calls
 * ClipboardLabels.bindAction with the action and the payload as a Function0. The payload type must
 * match the case index or the cast fails when invoke runs.
 */
package app.settings;

/**
 * Restart lambda that, by case index, re-invokes the search discovery screen or the bound action.
 */
public final class DispatchingContent implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final kotlin.jvm.functions.Function0 action;
    public final Object payload;

    public DispatchingContent(int i, int caseIndex, kotlin.jvm.functions.Function0 action, Object payload) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i;

        switch (caseIndex) {
            case 0:
                // Both branches pass the same fixed flag through updateChangedFlags; only the
                // target and the payload cast differ.
                i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreensKt.searchDiscoveryScreen(action, (SettingsCenterViewModel) payload, composer2, i);
                break;
            default:
                i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ClipboardLabels.bindAction(action, (kotlin.jvm.functions.Function0) payload, composer2, i);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
