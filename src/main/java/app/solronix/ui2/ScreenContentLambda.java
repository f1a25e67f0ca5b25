package app.solronix.ui2;

import androidx.lifecycle.ViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.solronix.navigation.ChatRouteHandler;
import settings.NotificationInboxScreen;
import app.settings.NotificationInboxViewModel;
import state.ChatState;

/**
 * Two screen bodies chosen by kind: 0 renders CategoryScreen and any other value renders
 * NotificationInboxScreen. Fields are cast per kind, so constructor arguments of the wrong types
 * throw ClassCastException when invoked.
 */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final T8.f_2 first;
    public final Object payload;
    public final T8.f_2 second;
    public final ViewModel viewModel;

    public ScreenContentLambda(Object obj, T8.f_2 first, T8.f_2 second, ViewModel viewModel, int i, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.first = first;
        this.second = second;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                E0.k_2 composer = (E0.k_2) obj;
                // The flags passed to the screen come from the constant 1, whatever obj2 holds.
                int changedFlags = A0.a2_2.o(1);
                CategoryLabels.CategoryScreen((H3.l_2) this.payload, (ChatState) this.first, (ChatRouteHandler) this.second, (ChatInteractor) this.viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                E0.k_2 composer2 = (E0.k_2) obj;
                int changedFlags2 = A0.a2_2.o(1);
                NotificationInboxScreen.render((Function0) this.payload, (Function1) this.first, (Function0) this.second, (NotificationInboxViewModel) this.viewModel, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
