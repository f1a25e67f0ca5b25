/*
 * Injects MainActivity's fields once, when the activity's context becomes available. The injected
 * flag blocks repeat runs, and the activity must be a MainActivity or the cast throws
 * ClassCastException.
 */
package app.di;

import app.solronix.MainActivity;

public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {

    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(android.content.Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).injectActivity((MainActivity) activity);
        }
    }
}
