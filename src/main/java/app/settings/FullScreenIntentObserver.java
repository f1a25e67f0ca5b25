/*
 * Lifecycle observer that refreshes a Compose state holding whether the app may use full-screen
 * intents. On each ON_RESUME on API 34 or higher, it asks
 * NotificationManager.canUseFullScreenIntent and stores the answer, so a change made while the
 * screen was away is picked up on return.
 */
package app.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.MutableState;

public final class FullScreenIntentObserver implements LifecycleEventObserver {
    public final Context $context;
    public final MutableState $hasPermission$delegate;

    public FullScreenIntentObserver(Context context, MutableState mutableState) {
        this.$context = context;
        this.$hasPermission$delegate = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Below API 34 the state is left untouched, since canUseFullScreenIntent exists only from
        // that level.
        if (event != Lifecycle.Event.ON_RESUME || Build.VERSION.SDK_INT < 34) {
            return;
        }
        NotificationManager notificationManager = this.$context.getSystemService(NotificationManager.class);
        // A missing NotificationManager counts as no permission.
        Boolean boolValueOf = notificationManager != null && notificationManager.canUseFullScreenIntent();
        this.$hasPermission$delegate.setValue(boolValueOf);
    }
}
