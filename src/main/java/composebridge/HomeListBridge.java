// Shim: Java-callable forwards for the home list's hand-emitted Kotlin (ConversationListScreen, ConversationListContent2), in its call order.
package composebridge;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class HomeListBridge {
    private HomeListBridge() {}

    public static void searchBar(String query, Function1 onQueryChange, Modifier modifier, String placeholder, Function2 icon,
            Composer composer, int changed, int defaults) {
        app.solronix.ui.SearchBarKt.SearchBar(query, onQueryChange, modifier, placeholder, icon, composer, changed, defaults);
    }

    // FilterChip(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation): every slot after label is defaulted.
    public static void filterChip(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon,
            Function2 trailingIcon, Shape shape, Object colors, Object elevation, Composer composer, int changed, int defaults) {
        HomeListComposables.filterChip(selected, onClick, label, composer, 0);
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static void horizontalDivider(long color, Composer composer) {
        HomeListComposables.horizontalDivider(color, composer, 0);
    }

    public static ProvidableCompositionLocal<ColorScheme> localColorScheme() {
        return ColorSchemeKt.getLocalColorScheme();
    }

    // PullToRefreshBox(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content): state, alignment, indicator defaulted.
    public static void pullToRefreshBox(boolean isRefreshing, Function0 onRefresh, Modifier modifier, Object state, Object contentAlignment,
            Object indicator, Function3 content, Composer composer, int changed) {
        HomeListComposables.pullToRefreshBox(isRefreshing, onRefresh, modifier, content, composer, 0);
    }

    public static Modifier weight(Modifier modifier, float weight, boolean fill) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    // The loading state as ConversationListContent2 calls it: ($changed, $default, composer, modifier, message).
    public static void loadingPanel(int changed, int defaults, Composer composer, Modifier modifier, String message) {
        app.solronix.ui.StateComponentsKt.LoadingPanel(modifier, message, composer, changed, defaults);
    }

    // The empty state (icon, title, modifier, message, action, showAction): the action shows only when showAction is set.
    public static void emptyState(ImageVector icon, String title, Modifier modifier, String message, Function2 action, boolean showAction,
            Composer composer, int changed, int defaults) {
        app.chat.ui2.HomeScreenPartsKt.HomeEmptyState(icon, title, modifier, message, showAction ? action : null, composer, 0);
    }

    // LoadMorePrompt above the empty state is the home list's header (HomeListHeader), with the same arguments.
    public static void loadMorePrompt(int unreadCount, int groupCount, Function0 onShowAll, Function0 onSearch, Function0 onTasks,
            Function0 onSettings, Modifier modifier, Composer composer, int changed) {
        app.chat.ui2.HomeScreenPartsKt.HomeListHeader(unreadCount, groupCount, onShowAll, onSearch, onTasks, onSettings, modifier, composer, 0);
    }
}
