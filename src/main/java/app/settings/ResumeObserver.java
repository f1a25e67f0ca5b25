/*
 * Lifecycle observer that runs on every ON_RESUME. It rechecks whether the app is exempt from
 * battery optimizations and writes the result into one Compose state. It then raises a second,
 * integer state by one, so readers get a value that changes on each resume even when the
 * permission answer stays the same.
 */
package app.settings;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.power.BatteryOptimizationHelper;
import androidx.compose.runtime.MutableState;

public final class ResumeObserver implements LifecycleEventObserver {
    public final Context $context;
    public final MutableState $hasPermission$delegate;
    public final MutableState $resumeTick$delegate;

    public ResumeObserver(Context context, MutableState mutableState, MutableState mutableState2) {
        this.$context = context;
        this.$hasPermission$delegate = mutableState;
        this.$resumeTick$delegate = mutableState2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            BatteryOptimizationHelper.INSTANCE.getClass();
            Boolean bool = BatteryOptimizationHelper.isIgnoringBatteryOptimizations(this.$context);
            this.$hasPermission$delegate.setValue(bool);
            MutableState mutableState2 = this.$resumeTick$delegate;
            // Reads the current tick and stores tick + 1, so 3 becomes 4. The stored value must be
            // a Number for the cast to succeed.
            mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 1));
        }
    }
}
