/*
 * Re-enters setLanguage on the owning SettingsPreferences after a suspension. It keeps the state
 * label, the resumed result, and slots for a language and an owner.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences", f = "SettingsPreferences.kt", l = {315}, m = "setLanguage")
public final class SetLanguageContinuation extends ContinuationImpl {
    public AppLanguage language;
    public int label;
    public final SettingsPreferences outer;
    public Object result;
    public SettingsPreferences owner;

    public SetLanguageContinuation(SettingsPreferences settingsPreferences, ContinuationImpl continuation) {
        super(continuation);
        this.outer = settingsPreferences;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // This passes null for the language along with this continuation, and setLanguage's return
        // value goes straight back to the caller.
        return this.outer.setLanguage(null, this);
    }
}
