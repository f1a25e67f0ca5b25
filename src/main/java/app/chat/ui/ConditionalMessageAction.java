/*
 * Click action that passes one Message to one of two callbacks. condition is fixed at
 * construction, so a true condition always calls onTrue and a false one always calls onFalse, each
 * with the same message.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalMessageAction implements Function0 {
    public final boolean condition;
    public final Function1 onTrue;
    public final Message message;
    public final Function1 onFalse;

    public ConditionalMessageAction(boolean condition, Function1 onTrue, Message message, Function1 onFalse) {
        this.condition = condition;
        this.onTrue = onTrue;
        this.message = message;
        this.onFalse = onFalse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 action = this.condition ? this.onTrue : this.onFalse;
        Message message = this.message;
        action.invoke(message);
        return Unit.INSTANCE;
    }
}
