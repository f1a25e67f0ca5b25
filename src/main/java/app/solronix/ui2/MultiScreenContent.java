package app.solronix.ui2;

import app.solronix.friends.StateUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.solronix.navigation.ChatRouteHandler;
import app.solronix.navigation.ProfileRouteHandler;
import app.settings.SettingsCenterViewModel;
import app.settings.SettingsSubScreensKt;

import java.util.ArrayList;

/**
 * Three screen bodies chosen by kind: 0 is CategoryListScreen, 1 is renderFriendList and anything
 * else is TroubleshootingScreen. The four slots are untyped and cast per kind, so each must hold
 * the type that kind expects. Otherwise invoke throws ClassCastException.
 */
public final class MultiScreenContent implements Function2 {
    public final Object first;
    public final int kind;
    public final Object second;
    public final T8.f_2 third;
    public final Object fourth;

    public MultiScreenContent(Object obj, Object obj2, T8.f_2 third, Object obj3, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = third;
        this.fourth = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                E0.k_2 composer = (E0.k_2) obj;
                int changedFlags = A0.a2_2.o(1);
                CategoryLabels.CategoryListScreen((String) this.first, (H3.l_2) this.second, (ChatRouteHandler) this.third, (ChatInteractor) this.fourth, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                E0.k_2 composer2 = (E0.k_2) obj;
                int changedFlags2 = A0.a2_2.o(1);
                StateUtils.renderFriendList((ArrayList) this.first, (ProfileRouteHandler) this.second, (Function1) this.third, (Function1) this.fourth, composer2, changedFlags2);
                return Unit.INSTANCE;
            default:
                E0.k_2 composer3 = (E0.k_2) obj;
                int changedFlags3 = A0.a2_2.o(1);
                SettingsSubScreensKt.TroubleshootingScreen((Function0) this.first, (Function0) this.second, (Function0) this.third, (SettingsCenterViewModel) this.fourth, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
