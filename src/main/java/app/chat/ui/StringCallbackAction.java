/*
 * Passes the stored string to the onSelect callback on every call. The constructor takes the
 * string first and the callback second, the reverse of the field order.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final Function1<String, Unit> $onSelect;
    public final String $value;

    public StringCallbackAction(String str, Function1 function1) {
        this.$onSelect = function1;
        this.$value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$onSelect.invoke(this.$value);
        return Unit.INSTANCE;
    }
}
