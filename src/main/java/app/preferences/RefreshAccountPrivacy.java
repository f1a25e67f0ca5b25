/*
 * Stores a string under the owner's accountIdKey, writing the empty string when the captured value
 * is null so that the key always ends up set. create copies the lambda with the preferences
 * attached, and invoke runs it at once, finishing without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences$refreshAccountPrivacy$2", f = "SettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class RefreshAccountPrivacy extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object mutablePrefs;
    public final SettingsPreferences owner;
    // This is the string to store, and it may be null.
    public final String value;

    public RefreshAccountPrivacy(SettingsPreferences settingsPreferences, String value, Continuation<? super RefreshAccountPrivacy> continuation) {
        super(2, (Continuation) continuation);
        this.owner = settingsPreferences;
        this.value = value;
    }

    @Override
    public final Continuation<Unit> create(Object prefs, Continuation<?> continuation) {
        RefreshAccountPrivacy AccountPrivacyRefreshed = new RefreshAccountPrivacy(this.owner, this.value, (Continuation) continuation);
        AccountPrivacyRefreshed.mutablePrefs = prefs;
        return (Continuation<Unit>) (Continuation) AccountPrivacyRefreshed;
    }

    @Override
    public final Object invoke(Object prefs, Object completion) {
        return ((RefreshAccountPrivacy) (Object) create((MutablePreferences) prefs, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.mutablePrefs;
        Preferences.Key<String> key = this.owner.accountIdKey;
        String value = this.value;
        // A null value writes "" rather than leaving the key unset, while a value such as "x" is
        // written as "x".
        if (value == null) {
            value = "";
        }
        // This overwrites whatever string the key held before.
        mutablePreferences.set(key, value);
        return Unit.INSTANCE;
    }
}
