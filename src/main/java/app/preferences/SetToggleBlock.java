/*
 * Edit block that stores one boolean flag under the key "t_<toggleName>". The caller builds a
 * template holding the name and value. invoke makes a fresh copy through create that carries the
 * MutablePreferences, then runs invokeSuspend, which writes the boxed flag and returns Unit
 * without suspending.
 */
package app.preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "app.solronix.core.data.preferences.ExpandedSettingsPreferences$setToggle$2", f = "ExpandedSettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetToggleBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final String $toggleName;
    public Object preferences;

    // Arity 2 matches invoke's two arguments, the preferences and the continuation.
    public SetToggleBlock(String toggleName, boolean enabled, Continuation<? super SetToggleBlock> continuation) {
        super(2, (Continuation) continuation);
        this.$toggleName = toggleName;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy takes the same name and value with the new continuation; only the copy ever
        // holds the preferences.
        SetToggleBlock setToggleBlock = new SetToggleBlock(this.$toggleName, this.$enabled, (Continuation) continuation);
        setToggleBlock.preferences = obj;
        return (Continuation<Unit>) (Continuation) setToggleBlock;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetToggleBlock) (Object) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume. The write then uses an unchecked set with a boolean key;
        // toggleName "wifi" becomes "t_wifi", and any earlier value is replaced.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).setUnchecked$datastore_preferences_core(PreferencesKeys.booleanKey("t_" + this.$toggleName), Boolean.valueOf(this.$enabled));
        return Unit.INSTANCE;
    }
}
