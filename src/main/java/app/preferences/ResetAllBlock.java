/*
 * Edit block that removes every entry from the preferences it is given. As with the other blocks,
 * invoke makes a fresh copy through create that holds the MutablePreferences and then runs
 * invokeSuspend. invokeSuspend first checks that the preferences can still be changed, then clears
 * the backing map in one step and returns Unit without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.solronix.core.data.preferences.ExpandedSettingsPreferences$resetAll$2", f = "ExpandedSettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class ResetAllBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public ResetAllBlock() {
        super(0);
        throw null;
    }

    // create uses this constructor with arity 2, matching invoke's preferences and continuation
    // arguments.
    public ResetAllBlock(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per edit keeps the preferences object off the template.
        ResetAllBlock resetAllBlock = new ResetAllBlock(2, continuation);
        resetAllBlock.preferences = obj;
        return (Continuation<Unit>) (Continuation) resetAllBlock;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResetAllBlock) (Object) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        // Clearing the raw map skips the library's setters, so the frozen check they would make is
        // done here explicitly. It fails once the preferences are frozen, instead of changing a
        // snapshot that is meant to be read-only.
        mutablePreferences.checkNotFrozen$datastore_preferences_core();
        // Removes all keys at once; on preferences that are already empty this does nothing.
        mutablePreferences.getPreferencesMap$datastore_preferences_core().clear();
        return Unit.INSTANCE;
    }
}
