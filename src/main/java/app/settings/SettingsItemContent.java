/*
 * Function2 wrapper that recomposes choiceRow with its captured title, option list, subtitle,
 * select callback, icon and flag. The incoming changed argument is ignored in favour of a value
 * from updateChangedFlags. The last constructor int is kept as registry and passed on unchanged.
 */
package app.settings;

import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsItemContent implements Function2 {
    public final Function1 $onSelect;
    public final List $options;
    public final boolean $selectorFlag;
    public final String $subtitle;
    public final String $title;
    public final ImageVector $vector;
    public final int registry;

    public SettingsItemContent(String str, List list, String str2, Function1 function1, ImageVector imageVector, boolean z, int i, int i2) {
        this.$title = str;
        this.$options = list;
        this.$subtitle = str2;
        this.$onSelect = function1;
        this.$vector = imageVector;
        this.$selectorFlag = z;
        this.registry = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags gets the same constant on every invocation, so each recomposition
        // hands choiceRow the same derived flags.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(55);
        SettingsComponents.choiceRow(this.$title, this.$options, this.$subtitle, this.$onSelect, this.$vector, this.$selectorFlag, composer, $changed, this.registry);
        return Unit.INSTANCE;
    }
}
