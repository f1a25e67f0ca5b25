/*
 * Suspended state of SafetyApi.addContact: invokeSuspend records the result, flags label and
 * re-enters addContact with this object as its continuation.
 */
package messages;

import app.solronix.core.model.SafetyContact;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.network.rest.SafetyApi", m = "addContact", f = "SafetyApi.kt", l = {155, 156, 65})
public final class AddContactContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final SafetyApi safetyApi;

    public AddContactContinuation(final SafetyApi owner, final ContinuationImpl completion) {
        super(completion);
        safetyApi = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        // OR-ing in the sign bit flags a resumption; label 1 becomes 0x80000001, and masking that
        // bit recovers 1.
        label |= Integer.MIN_VALUE;
        return safetyApi.addContact(null, this);
    }

    public SafetyContact contact;
    public Object result;
}
