/*
 * Runs a callback whenever the observed lifecycle reports ON_PAUSE.
 */
package app.chat.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class OnPauseObserver implements LifecycleEventObserver {
    public final Function0 onPause;

    public OnPauseObserver(Function0 function0) {
        this.onPause = function0;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only ON_PAUSE matches; ON_STOP or ON_DESTROY do not trigger the callback. The callback
        // fires again on each later pause for as long as the observer stays registered.
        if (event == Lifecycle.Event.ON_PAUSE) {
            this.onPause.invoke();
        }
    }
}
