/*
 * Adapts the pin picker composable to a plain Function2 of composer and changed flags, so it can
 * be passed as surface content. The constructor keeps its arguments in order, and invoke casts
 * each slot to its parameter type and calls the composable.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** ChatScreenContent's surface content: the pin picker, LocationPinContent.kt's composable with the states it is built with. */
final class LocationPinContent implements Function2<Composer, Integer, Unit> {
    /**
     * Slots 0 to 17 must follow the composable's parameter order; a slot of the wrong type fails
     * with ClassCastException only when invoke runs.
     */
    private final Object[] a;

    LocationPinContent(Object... arguments) {
        a = arguments;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        LocationPinContentKt.LocationPinContent((app.chat.presentation.LocationPreview) a[0], (kotlin.jvm.functions.Function0) a[1],
            (Function2) a[2], (androidx.compose.runtime.MutableDoubleState) a[3], (androidx.compose.runtime.MutableDoubleState) a[4],
            (androidx.compose.runtime.MutableState) a[5], (androidx.compose.runtime.MutableIntState) a[6], (androidx.compose.runtime.MutableState) a[7],
            (androidx.compose.runtime.MutableState) a[8], (androidx.compose.runtime.MutableState) a[9], (androidx.compose.runtime.MutableState) a[10],
            (List) a[11], (kotlin.jvm.functions.Function1) a[12], (kotlin.jvm.functions.Function4) a[13], (androidx.compose.runtime.MutableState) a[14],
            (kotlinx.coroutines.CoroutineScope) a[15], (android.content.Context) a[16], (androidx.compose.runtime.MutableState) a[17], composer, 0, 0);
        // Function2 must return a value, so Unit stands for none.
        return Unit.INSTANCE;
    }
}
