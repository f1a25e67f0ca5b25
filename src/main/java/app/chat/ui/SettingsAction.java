/*
 * Zero-argument action with four variants chosen by kind, each casting first to the type its
 * branch needs. The variants reload the attachment browser's directory, return a copy of a Url,
 * start a reset of all settings on the settings view model's scope, or navigate to the storage
 * settings route.
 */
package app.chat.ui;

import androidx.lifecycle.ViewModelKt;
import app.chat.presentation.AttachmentBrowserViewModel;
import app.solronix.navigation.AppNavigator;
import app.solronix.navigation.NavController;
import app.settings.ResetAllContinuation;
import app.settings.SettingsCenterViewModel;
import io.ktor.http.Url;
import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0 {
    public final Object first;
    public final int kind;
    public SettingsAction(Object first, int kind) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((AttachmentBrowserViewModel)first).loadDirectory();
                return UnitValue.INSTANCE;
            }
            case 1: {
                // Kind 1 is the only branch that returns something other than Unit: it returns the
                // result of Url.copy.
                return Url.copy((Url)first);
            }
            case 2: {
                SettingsCenterViewModel viewModel = (SettingsCenterViewModel)first;
                viewModel.getClass();
                // launch returns at once. The reset runs in ResetAllContinuation on
                // viewModelScope, so it is cancelled if that view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetAllContinuation(viewModel, null));
                return UnitValue.INSTANCE;
            }
            default: {
                // Any kind above 2 navigates, with first cast to a NavController.
                AppNavigator.navigate((NavController) first, "settings/storage", null, 6);
                return UnitValue.INSTANCE;
            }
        }
    }
}
