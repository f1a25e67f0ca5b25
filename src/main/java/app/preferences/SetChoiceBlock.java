/*
 * Edit block that stores one string choice under the key "c_<choiceName>". The caller builds a
 * template holding the name and value. invoke makes a fresh copy through create that carries the
 * MutablePreferences, then runs invokeSuspend, which writes the key and returns Unit without
 * suspending.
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

@DebugMetadata(c = "app.solronix.core.data.preferences.ExpandedSettingsPreferences$setChoice$2", f = "ExpandedSettingsPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetChoiceBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $choice;
    public final String $choiceName;
    public Object preferences;

    // Arity 2 matches invoke's two arguments, the preferences and the continuation.
    public SetChoiceBlock(String choiceName, String choice, Continuation<? super SetChoiceBlock> continuation) {
        super(2, (Continuation) continuation);
        this.$choiceName = choiceName;
        this.$choice = choice;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy takes the same name and value plus the new continuation; only the copy ever
        // holds the preferences.
        SetChoiceBlock setChoiceBlock = new SetChoiceBlock(this.$choiceName, this.$choice, (Continuation) continuation);
        setChoiceBlock.preferences = obj;
        return (Continuation<Unit>) (Continuation) setChoiceBlock;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetChoiceBlock) (Object) create((MutablePreferences) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume. The write then uses an unchecked set with a string key;
        // choiceName "layout" becomes "c_layout", and any earlier value under that key is
        // replaced.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).setUnchecked$datastore_preferences_core(PreferencesKeys.stringKey("c_" + this.$choiceName), this.$choice);
        return Unit.INSTANCE;
    }
}
