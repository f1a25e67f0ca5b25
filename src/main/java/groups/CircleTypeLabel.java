/*
 * Composable content that shows the label of one captured CircleType as a single Text and returns
 * Kotlin's Unit marker.
 */
package groups;

import app.solronix.core.model.CircleType;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class CircleTypeLabel implements Function2 {
    public final CircleType circleType;

    public CircleTypeLabel(CircleType circleType) {
        this.circleType = circleType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // earlier output is kept and the Text is not composed again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.ui.material.TextKt.Text(this.circleType.getLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}
