package profile;

import kotlin.jvm.functions.Function0;
import n9.m_2;

public final class PercentageProvider implements Function0 {
    public final int totalSeconds;

    public PercentageProvider(int i) {
        this.totalSeconds = i;
    }

    @Override
    public final Object invoke() {
        // The result is boxed as a Float because Function0 returns Object.
        return Float.valueOf(m_2.z(this.totalSeconds, 0, 100) / 100.0f);
    }
}
