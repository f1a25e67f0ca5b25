/*
 * Holds the welcome_seen and tour_seen boolean keys for the intro store and builds a flow over
 * that store's data, handing this instance to it.
 */
package app.preferences;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import android.content.Context;

public final class AppIntroPreferences {
    public final Context dataStore;
    public final Preferences.Key<Boolean> welcomeSeenKey;
    public final Preferences.Key<Boolean> tourSeenKey;
    public final IntroFlagFlow welcomeSeenFlow;

    public AppIntroPreferences(Context context) {
        this.dataStore = context;
        this.welcomeSeenKey = PreferencesKeys.booleanKey("welcome_seen");
        this.tourSeenKey = PreferencesKeys.booleanKey("tour_seen");
        // Both keys are assigned above this line, so the instance passed to the flow already
        // carries them.
        this.welcomeSeenFlow = new IntroFlagFlow(IntroStoreKt.getIntroDataStore(context).getData(), this);
        // the second flow is built but not kept
        new IntroSeenFlow(IntroStoreKt.getIntroDataStore(context).getData(), this);
    }
}
