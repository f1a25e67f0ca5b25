/*
 * Click action for picking a chat option from a menu. It hides the menu, records the option's id
 * in the share view model's TranslateUiState, and then reruns the search with the captured query.
 */
package app.chat.ui;

import app.chat.model.ChatOption;
import app.chat.presentation.ShareViewModel;
import app.chat.presentation.TranslateUiState;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ConversationSelectAction implements Function0<kotlin.Unit> {
    public final ShareViewModel viewModel;
    public final ChatOption option;
    public final String query;
    public final MutableState menuExpanded;
    public ConversationSelectAction(ShareViewModel viewModel, ChatOption option, String query, MutableState menuExpanded) {
        this.viewModel = viewModel; this.option = option; this.query = query; this.menuExpanded = menuExpanded;
    }
    @Override
    public final kotlin.Unit invoke() {
        Boolean hidden = Boolean.FALSE;
        menuExpanded.setValue(hidden);
        String optionId = this.option.id;
        ShareViewModel viewModel = this.viewModel;
        MutableStateFlow uiState = viewModel.uiState;
        // compareAndSet succeeds only if uiState still holds the value read on this line.
        // Otherwise it returns false and the state is left as it is.
        uiState.compareAndSet(uiState.getValue(), TranslateUiState.copy((TranslateUiState)uiState.getValue(), optionId, false, null, null, 6));
        // The search is started only after the option id has been written.
        viewModel.search(this.query);
        return kotlin.Unit.INSTANCE;
    }
}
