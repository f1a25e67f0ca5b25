/*
 * Lifecycle observer that reacts only to ON_RESUME. It refreshes the chat view model, then starts
 * a coroutine in that view model's scope to run CheckUpdatesContinuation.
 */
package app.solronix.ui2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleResumeObserver implements LifecycleEventObserver {

    public final ChatInteractor viewModel;

    public LifecycleResumeObserver(ChatInteractor viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            ChatInteractor viewModel = this.viewModel;
            // refresh runs synchronously before the launch. The coroutine is cancelled with the
            // view model scope once the view model is cleared.
            viewModel.refresh();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CheckUpdatesContinuation(viewModel, null));
        }
    }
}
