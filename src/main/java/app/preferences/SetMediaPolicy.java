/*
 * Stores a MediaPolicy under the owner's mediaPolicyKey as the string its name() returns. invoke
 * passes the preferences to create, which returns a copy bound to them, and then runs that copy.
 * The copy writes the string and returns Unit without suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$setMediaPolicy$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetMediaPolicy extends SuspendLambda implements Function2<Object, Object, Object> {
    // This must be non-null, because name() is called on it inside the run.
    public final MediaPolicy mediaPolicy;
    public Object mutablePrefs;
    public final SettingsPreferences owner;

    public SetMediaPolicy(SettingsPreferences settingsPreferences, MediaPolicy mediaPolicy, Continuation<? super SetMediaPolicy> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.mediaPolicy = mediaPolicy;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        // The copy keeps the same owner and policy, so repeated calls write the same value.
        SetMediaPolicy setMediaPolicySet = new SetMediaPolicy(this.owner, this.mediaPolicy, (Continuation) continuation);
        setMediaPolicySet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) setMediaPolicySet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((SetMediaPolicy) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.mediaPolicyKey, this.mediaPolicy.name());
        return Unit.INSTANCE;
    }
}
