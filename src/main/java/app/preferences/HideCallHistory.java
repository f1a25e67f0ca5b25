/*
 * Adds a set of ids to a string-set preference. The lambda reads the current set under the given
 * key, treats a missing entry as empty, and writes back the union of that set with the ids it was
 * built with. create makes a fresh copy bound to the MutablePreferences being changed. invoke runs
 * that copy at once, and invokeSuspend does the work without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.solronix.core.data.preferences.CallHistoryPreferences$hide$2", f = "CallHistoryPreferences.kt", l = {}, m = "invokeSuspend")
public final class HideCallHistory extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only create sets this field, so the body has to be run through invoke or create rather than
    // on the instance the constructor builds.
    public Object mutablePrefs;
    public final Set<String> hiddenIds;
    public final Preferences.Key<Set<String>> hiddenKey;

    public HideCallHistory(Preferences.Key<Set<String>> key, Set<String> set, Continuation<? super HideCallHistory> continuation) {
        super(2, (Continuation) continuation);
        this.hiddenKey = key;
        this.hiddenIds = set;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        HideCallHistory hideCallHistoryHidden = new HideCallHistory(this.hiddenKey, this.hiddenIds, (Continuation) continuation);
        hideCallHistoryHidden.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) hideCallHistoryHidden;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((HideCallHistory) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.mutablePrefs;
        Set set = (Set) mutablePreferences.get(this.hiddenKey);
        // A key that was never written reads as null, so the empty set is used in its place and
        // the union below still applies.
        if (set == null) {
            set = EmptySet.INSTANCE;
        }
        // The union keeps each id once. For example, stored {a, b} plus hidden {b, c} writes {a,
        // b, c}, and with nothing stored it writes just {b, c}.
        mutablePreferences.set(this.hiddenKey, SetsKt.plus(set, (Iterable) this.hiddenIds));
        return Unit.INSTANCE;
    }
}
