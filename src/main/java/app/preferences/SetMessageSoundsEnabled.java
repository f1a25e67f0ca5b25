/*
 * Writes the captured boolean under the owner's messageSoundsKey. invoke casts its first argument
 * to MutablePreferences and lets create build a copy holding it. It then runs that copy, which
 * checks its input for a failure, stores the flag, and returns Unit without suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setMessageSoundsEnabled$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetMessageSoundsEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    // create fills this on the copy, while the constructed instance keeps it null.
    public Object mutablePrefs;
    public final SettingsPreferences owner;

    public SetMessageSoundsEnabled(SettingsPreferences settingsPreferences, boolean enabled, Continuation<? super SetMessageSoundsEnabled> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        // A new copy per call means no two runs share the attached preferences.
        SetMessageSoundsEnabled setMessageSoundsSet = new SetMessageSoundsEnabled(this.owner, this.enabled, (Continuation) continuation);
        setMessageSoundsSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setMessageSoundsSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SetMessageSoundsEnabled) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.messageSoundsKey, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
