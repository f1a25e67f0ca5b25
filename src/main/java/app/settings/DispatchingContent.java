package app.settings;

/**
 * Restart lambda that, by case index, re-invokes the search discovery screen or the bound action.
 */
public final class DispatchingContent implements h9.p_2 {
    public final int caseIndex;
    public final h9.a_2 action;
    public final Object payload;

    public DispatchingContent(int i, int caseIndex, h9.a_2 action, Object payload) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i;

        // payload's required type depends on caseIndex. 0 needs a SettingsCenterViewModel and any
        // other value needs an h9.a_2; a mismatch throws ClassCastException.
        switch (caseIndex) {
            case 0:
                i = A0.a2_2.o(1);
                SettingsScreensKt.searchDiscoveryScreen(action, (SettingsCenterViewModel) payload, composer2, i);
                break;
            default:
                i = A0.a2_2.o(1);
                ClipboardLabels.bindAction(action, (h9.a_2) payload, composer2, i);
                break;
        }
        return T8.E_2.a;
    }
}
