/*
 * Lifecycle observer that asks the daily-life view model to refresh each time the observed owner
 * reaches ON_RESUME.
 */
package app.solronix.ui2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeRefreshObserver implements LifecycleEventObserver {

    public final DailyLifeViewModel interactor;

    public ResumeRefreshObserver(DailyLifeViewModel interactor) {
        this.interactor = interactor;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // All other events are ignored. The refresh runs on every resume, including the first one
        // after creation, and only once the observer is registered.
        if (event == Lifecycle.Event.ON_RESUME) {
            this.interactor.refresh();
        }
    }
}
