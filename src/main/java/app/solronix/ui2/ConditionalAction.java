/*
 * Wraps a callback so that it runs only while the disabled flag captured at construction is false.
 * Either way the call returns Unit.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {

    public final Function0 action;

    public final boolean disabled;

    public ConditionalAction(boolean disabled, Function0 action) {
        this.disabled = disabled;
        this.action = action;
    }

    public final Object invoke() {
        if (!this.disabled) {
            this.action.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
