/*
 * Zero-argument lambda whose result depends on the mode passed in. Mode 0 yields Unit, and every
 * other value, negatives included, yields the current time in milliseconds from Ktor's
 * getTimeMillis.
 */
package app.solronix.ui2;

import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage;
import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class CookieStorageProvider implements Function0 {

    public final int mode;

    public CookieStorageProvider(int i) {
        this.mode = i;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return UnitValue.INSTANCE;
            default:
                return io.ktor.util.date.DateJvmKt.getTimeMillis();
        }
    }
}
