/*
 * Holds a payload, two further objects and a ViewModel, and replays them into one of two screens
 * when invoked with a Composer. kind picks the screen and fixes how each field is cast.
 */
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

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final java.lang.Object first;
    public final Object payload;
    public final java.lang.Object second;
    public final ViewModel viewModel;

    /**
     * For kind 0 the ViewModel must be a ChatInteractor; for any other kind it must be a
     * NotificationInboxViewModel. A mismatch surfaces only at invoke time, as ClassCastException.
     */
    public ScreenContentLambda(Object obj, java.lang.Object first, java.lang.Object second, ViewModel viewModel, int i, int kind) {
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
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Both branches build their flags from the fixed value 1; obj2 is not read.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CategoryLabels.CategoryScreen((androidx.navigation.NavController) this.payload, (ChatState) this.first, (ChatRouteHandler) this.second, (ChatInteractor) this.viewModel, composer, changedFlags);
                return Unit.INSTANCE;
            // Every kind other than 0 renders the notification inbox. There, payload and second
            // are cast to Function0 callbacks and first to a Function1.
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                NotificationInboxScreen.render((Function0) this.payload, (Function1) this.first, (Function0) this.second, (NotificationInboxViewModel) this.viewModel, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
