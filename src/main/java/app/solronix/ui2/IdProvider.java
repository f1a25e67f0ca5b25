/*
 * Zero-argument lambda chosen by mode. Mode 0 returns a fresh random UUID string on every call,
 * and any other value returns whether Ktor's detector sees a connected debugger.
 */
package app.solronix.ui2;

import io.ktor.util.debug.IntellijIdeaDebugDetector;

import java.util.UUID;
import kotlin.jvm.functions.Function0;

public final class IdProvider implements Function0 {

    public final int mode;

    public IdProvider(int i) {
        this.mode = i;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return UUID.randomUUID().toString();
            default:
                return IntellijIdeaDebugDetector.INSTANCE.isDebuggerConnected();
        }
    }
}
