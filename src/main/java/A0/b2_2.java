/*
 * Passes a colour scheme, shapes and type scale to MaterialTheme around the content, on the
 * Composer that the k_2 bridge holds.
 */
package A0;

import E0.k_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import kotlin.jvm.functions.Function2;

/** Written from MarketplaceScreen.java (minified Compose names): MaterialTheme(colorScheme, shapes, typography, content). */
public final class b2_2 {
    public static void a(ColorScheme colorScheme, Shapes shapes, Typography typography, Function2 content, k_2 composer, int changed, int defaults) {
        // changed and defaults go through as given, so their bits must follow MaterialTheme's own
        // parameter order.
        MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer.composer, changed, defaults);
    }
}
