package U8;

import java.util.Arrays;
import java.util.List;

/** Written from MarketplaceScreen.java (minified Kotlin names): listOf. */
public final class q_2 {
    public static List A(Object... items) {
        return Arrays.asList(items);
    }
}
