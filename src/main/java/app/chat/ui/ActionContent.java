/*
 * Adapts three composable calls to one two-argument function taking a Composer and a changed-flags
 * value, with kind choosing which call runs. Kind 0 shows TranslateDialog for a text with a
 * callback and a TranslateViewModel, kind 1 shows ViewOnceScreen for a Message, and every other
 * kind shows CategoryLabels.content with a navigator, a route handler and an interactor. The three
 * shared fields carry different types per kind and are cast back only when invoked, so whoever
 * constructs an instance must pair each kind with matching values.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import app.solronix.core.model.Message;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.solronix.navigation.ChatRouteHandler;
import presentation.TranslateViewModel;
import routing.AppNavigator;
import app.solronix.ui2.CategoryLabels;
import app.solronix.ui2.ChatInteractor;

public final class ActionContent implements Function2 {
    public final int kind;
    public final Object data;
    public final Function action;
    public final ViewModel viewModel;

    public ActionContent(Object data, Function marker, ViewModel viewModel, int i, int kind) {
        this.kind = kind;
        this.data = data;
        this.action = marker;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A kind paired with the wrong field types is not caught at construction; it fails with a
        // ClassCastException at the first invocation.
        switch (kind) {
            case 0:
                String str = (String) this.data;
                Function0 function0 = (Function0) this.action;
                TranslateViewModel translateViewModel = (TranslateViewModel) this.viewModel;
                // The child's flags are built from a fixed value on each call, not from the
                // caller's flags, so every invocation passes the same flags.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                TranslateDialogKt.TranslateDialog(str, function0, translateViewModel, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                Message message = (Message) this.data;
                Function0 function02 = (Function0) this.action;
                ViewOncePhotoViewModel viewOncePhotoViewModel = (ViewOncePhotoViewModel) this.viewModel;
                int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                ViewOnceKt.ViewOnceScreen(message, function02, viewOncePhotoViewModel, composer, changedFlags2);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1, negative values included, lands here.
            default:
                AppNavigator appNavigator = (AppNavigator) this.data;
                ChatRouteHandler chatRouteHandler = (ChatRouteHandler) this.action;
                ChatInteractor chatInteractor = (ChatInteractor) this.viewModel;
                int changedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CategoryLabels.content(appNavigator, chatRouteHandler, chatInteractor, composer, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
