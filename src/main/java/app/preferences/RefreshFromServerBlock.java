/*
 * Edit block that replaces the string set stored under "people_<userId>" with the given favorites.
 * The caller builds a template instance with userId and favorites. The edit calls invoke, which
 * uses create to make a fresh copy holding the MutablePreferences and then runs invokeSuspend on
 * that copy. invokeSuspend writes the set and returns Unit without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.solronix.core.data.preferences.FavoritePeoplePreferences$refreshFromServer$2", f = "FavoritePeoplePreferences.kt", l = {}, m = "invokeSuspend")
public final class RefreshFromServerBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Set<String> $favorites;
    public final String $userId;
    // Set only by create on the fresh copy; it stays null on the template instance.
    public Object preferences;

    public RefreshFromServerBlock(String userId, Set<String> set, Continuation<? super RefreshFromServerBlock> continuation) {
        // Arity 2 matches the two invoke arguments, the preferences and the continuation.
        super(2, (Continuation) continuation);
        this.$userId = userId;
        this.$favorites = set;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Building a new instance keeps each edit's preferences off the shared template, so one
        // template can serve repeated invocations.
        RefreshFromServerBlock refreshFromServerBlock = new RefreshFromServerBlock(this.$userId, this.$favorites, (Continuation) continuation);
        refreshFromServerBlock.preferences = obj;
        return (Continuation<Unit>) (Continuation) refreshFromServerBlock;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshFromServerBlock) (Object) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure. The following write stores the whole favorites set,
        // replacing any earlier one; userId "42" gives the key "people_42".
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).setUnchecked$datastore_preferences_core(PreferencesKeys.stringSetKey("people_" + this.$userId), this.$favorites);
        return Unit.INSTANCE;
    }
}
