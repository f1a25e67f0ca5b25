/*
 * Zero-argument action whose behaviour depends on variant, and whose untyped first, second and
 * state fields are read differently in each case. Variant 0 launches a coroutine in the call view
 * model's scope to delete the call named by the string, then clears the pending-delete state.
 * Variant 1 stores the message in the state and clears the chat view model's message selection.
 * Any other variant reads two double states and passes both values to the two-argument function
 * held in first.
 */
package app.calls2;

import app.solronix.core.model.Message;

import app.chat.presentation.ChatComposablesKt;
import app.chat.presentation.ChatViewModel;





import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActiveCallActionRunnable implements Function0 {
    public final int variant;
    public final MutableState $pendingDelete$delegate;
    public final Object first;
    public final Object second;

    public ActiveCallActionRunnable(Object first, Object second, MutableState mutableState, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.$pendingDelete$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CallViewModel callViewModel = (CallViewModel) this.first;
                String str = (String) this.second;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(callViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteCallCoroutine(callViewModel, str, null));
                // The state is cleared as soon as the coroutine is launched, without waiting for
                // the deletion to finish.
                this.$pendingDelete$delegate.setValue(null);
                return UnitValue.INSTANCE;
            case 1:
                kotlin.text.Regex pattern = ChatComposablesKt.MAP_LINK_PATTERN;
                this.$pendingDelete$delegate.setValue((Message) this.first);
                app.chat.presentation.ChatScreenBridgesKt.selectMessage((ChatViewModel) this.second, null);
                return UnitValue.INSTANCE;
            default:
                // In this branch both second and the state field must be MutableDoubleState
                // instances, or these casts throw ClassCastException.
                Double firstValue = ((androidx.compose.runtime.MutableDoubleState) this.second).getValue();
                Double secondValue = ((androidx.compose.runtime.MutableDoubleState) this.$pendingDelete$delegate).getValue();
                ((Function2) this.first).invoke(firstValue, secondValue);
                return UnitValue.INSTANCE;
        }
    }
}
