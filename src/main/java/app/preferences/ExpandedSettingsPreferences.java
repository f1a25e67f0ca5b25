/*
 * Reads and writes a set of named boolean flags and string choices kept in a preferences DataStore
 * that is looked up from the Context. The constructor wraps the store's data flow twice: once as a
 * boolean-map flow, which observeAll exposes, and once as a string-map flow. setFlag and setChoice
 * each run one edit transaction whose block writes a single prefixed key. While the edit is
 * pending they return the suspension marker; otherwise they return Unit.
 */
package app.preferences;

import androidx.datastore.preferences.core.PreferencesKt;
import java.util.Map;
import android.content.Context;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class ExpandedSettingsPreferences implements ExpandedSettings {
    public static final Companion Companion = new Companion();
    /**
     * Despite its name this holds a Context; the store is looked up from it again on every write.
     */
    public final Context dataStore;
    public final StringMapFlow choices;
    public final BooleanMapFlow toggles;

    public ExpandedSettingsPreferences(Context dataStore) {
        this.dataStore = dataStore;
        Flow data = ExpandedSettingsStoreKt.getExpandedSettingsStore(dataStore).getData();
        this.toggles = new BooleanMapFlow(data);
        Flow data2 = ExpandedSettingsStoreKt.getExpandedSettingsStore(dataStore).getData();
        this.choices = new StringMapFlow(data2);
    }

    @Override
    public Flow<Map<String, Boolean>> observeAll() {
        // An unchecked cast that only changes the static type; the same toggles flow object is
        // returned on every call.
        return (Flow<Map<String, Boolean>>) (Flow) this.toggles;
    }

    @Override
    public Object setFlag(String str, boolean z, Continuation continuation) {
        // SetToggleBlock writes the key "t_" + str. Passing COROUTINE_SUSPENDED through lets the
        // caller suspend until the edit finishes; any other result is replaced by Unit.
        Object objA = PreferencesKt.edit(ExpandedSettingsStoreKt.getExpandedSettingsStore(this.dataStore), new SetToggleBlock(str, z, null), continuation);
        return objA == CoroutineSingletons.COROUTINE_SUSPENDED ? objA : Unit.INSTANCE;
    }

    @Override
    public Object setChoice(String str, String str2, Continuation continuation) {
        // SetChoiceBlock writes the key "c_" + str, so a choice and a flag with the same name are
        // stored under different keys.
        Object objA = PreferencesKt.edit(ExpandedSettingsStoreKt.getExpandedSettingsStore(this.dataStore), new SetChoiceBlock(str, str2, null), continuation);
        return objA == CoroutineSingletons.COROUTINE_SUSPENDED ? objA : Unit.INSTANCE;
    }

    public static final class Companion {
    }
}
