/*
 * Writes true under the owner's welcome key only and leaves the tour key as it is. invoke casts
 * its first argument to MutablePreferences and lets create copy this lambda with that object
 * attached. It then runs the copy, which sets the flag and returns Unit without suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.AppIntroPreferences$markWelcomeSeen$2", f = "AppIntroPreferences.kt", l = {}, m = "invokeSuspend")
public final class MarkWelcomeSeen extends SuspendLambda implements Function2<Object, Object, Object> {
    // This is null on the instance the constructor makes; create fills it on the copy it returns.
    public Object mutablePrefs;
    public final AppIntroPreferences owner;

    public MarkWelcomeSeen(AppIntroPreferences appIntroPreferences, Continuation<? super MarkWelcomeSeen> continuation) {
        super(2, (Continuation) continuation);
        this.owner = appIntroPreferences;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        // A new copy per call keeps the preferences of each run apart from any other run of the
        // same lambda.
        MarkWelcomeSeen markWelcomeSeenSet = new MarkWelcomeSeen(this.owner, (Continuation) continuation);
        markWelcomeSeenSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) markWelcomeSeenSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        // A first argument that is not MutablePreferences fails the cast here.
        return ((MarkWelcomeSeen) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.mutablePrefs).set(this.owner.welcomeSeenKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
