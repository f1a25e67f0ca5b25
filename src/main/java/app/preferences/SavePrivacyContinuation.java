/*
 * Resumes savePrivacy on the owning SettingsPreferences. It keeps the state label and the resumed
 * result between calls, plus fields for a JSON string and an owner.
 */
package app.preferences;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.preferences.SettingsPreferences", f = "SettingsPreferences.kt", l = {106, 109}, m = "savePrivacy")
public final class SavePrivacyContinuation extends ContinuationImpl {
    public int label;
    public final SettingsPreferences outer;
    public Object result;
    // privacyJson and owner are slots that savePrivacy can fill so their values survive a
    // suspension.
    public String privacyJson;
    public SettingsPreferences owner;

    public SavePrivacyContinuation(SettingsPreferences settingsPreferences, ContinuationImpl continuation) {
        super(continuation);
        this.outer = settingsPreferences;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // This re-enters savePrivacy with this continuation, and whatever that call returns goes
        // straight back to the caller.
        return this.outer.savePrivacy(null, this);
    }
}
