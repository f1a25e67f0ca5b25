package app.solronix.navigation;

import A0.a2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAppLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        E0.k_2 composer = (E0.k_2) obj;
        int changed = a2_2.o(1);
        D1.b_2.d(changed, composer);
        return Unit.INSTANCE;
    }
}
