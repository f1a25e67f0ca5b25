/*
 * Writes true under both the welcome and tour keys of the owning AppIntroPreferences into the
 * MutablePreferences it is invoked with. create binds a new copy to those preferences, and invoke
 * runs the copy straight away with Unit as its input. The body returns Unit without suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.AppIntroPreferences$markIntroComplete$2", f = "AppIntroPreferences.kt", l = {}, m = "invokeSuspend")
public final class MarkIntroComplete extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object mutablePrefs;
    public final AppIntroPreferences owner;

    // An arity of 2 counts the preferences argument and the continuation that invoke receives.
    public MarkIntroComplete(AppIntroPreferences appIntroPreferences, Continuation<? super MarkIntroComplete> continuation) {
        super(2, (Continuation) continuation);
        this.owner = appIntroPreferences;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        MarkIntroComplete markIntroCompleteSet = new MarkIntroComplete(this.owner, (Continuation) continuation);
        markIntroCompleteSet.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) markIntroCompleteSet;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((MarkIntroComplete) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the incoming result holds a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.mutablePrefs;
        // Both flags are set in the same run on the same preferences object. Values that are
        // already true are simply overwritten.
        mutablePreferences.set(this.owner.welcomeSeenKey, Boolean.TRUE);
        mutablePreferences.set(this.owner.tourSeenKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
