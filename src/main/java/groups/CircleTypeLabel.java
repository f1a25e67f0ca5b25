package groups;

import app.solronix.core.model.CircleType;

import components.TextKt;

import functions.Function2;

import app.ui.platform.Composer;

import runtime2.UnitValue;

/**
 * Shows the circle type's label as plain text. Default text styling is used, and skipping works as
 * in other rows.
 */
public final class CircleTypeLabel implements Function2 {
    public final CircleType circleType;

    public CircleTypeLabel(CircleType circleType) {
        this.circleType = circleType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextKt.Text(this.circleType.label(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return UnitValue.INSTANCE;
    }
}
