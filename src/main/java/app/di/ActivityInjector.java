package app.di;

import app.solronix.MainActivity;

public final class ActivityInjector implements i.b_2 {

    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g.i_2 context) {
        // The activity's flag limits injection to one run per instance; the activity must be a
        // MainActivity or the cast throws.
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.a()).injectActivity((MainActivity) activity);
        }
    }
}
