/*
 * Stores a set of hidden item ids under a per-bucket string-set key. setHiddenItems checks the
 * bucket, builds the key "hidden_<bucket>", then runs one edit on the call-history DataStore with
 * a HideCallHistory block that carries the key and ids.
 */
package app.preferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.PreferencesKt;
import android.content.Context;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class HiddenItemsStore {
    public final Context dataStore;

    public HiddenItemsStore(Context dataStore) {
        this.dataStore = dataStore;
    }

    public final Object setHiddenItems(String bucket, Set<String> ids, SuspendLambda continuation) {
        // Any bucket that is empty or only whitespace, such as "  ", is rejected before the store
        // is touched.
        if (StringsKt.isBlank(bucket)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Bucket "calls" gives the key "hidden_calls", so each bucket keeps its own set.
        Preferences.Key<Set<String>> key = PreferencesKeys.stringSetKey("hidden_".concat(bucket));
        Context application = dataStore;
        // The edit result is handled the same way as in the other setters: the suspension marker
        // is returned as is, and anything else becomes Unit.
        Object objA = PreferencesKt.edit(CallHistoryStoreKtKt.getCallHistoryStore(application), new HideCallHistory(key, ids, null), continuation);
        return objA == CoroutineSingletons.COROUTINE_SUSPENDED ? objA : Unit.INSTANCE;
    }
}
