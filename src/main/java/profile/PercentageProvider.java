/*
 * Supplies totalSeconds as a Float from 0 to 1 on each call, after clamping it to the range 0 to
 * 100.
 */
package profile;

import kotlin.jvm.functions.Function0;

public final class PercentageProvider implements Function0 {
    public final int totalSeconds;

    public PercentageProvider(int i) {
        this.totalSeconds = i;
    }

    @Override
    public final Object invoke() {
        // The clamp caps the result: 150 gives 1.0f, -5 gives 0.0f and 40 gives 0.4f.
        return Float.valueOf(kotlin.ranges.RangesKt.coerceIn(this.totalSeconds, 0, 100) / 100.0f);
    }
}
