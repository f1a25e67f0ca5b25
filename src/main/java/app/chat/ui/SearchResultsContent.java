/*
 * Restart lambda for the forward destination picker. It passes the stored query, query-change
 * handler, recent and full destination lists, selected id set, caption, toggle handler and back
 * handler to ForwardSheetKt.DestinationPicker in constructor order.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;

public final class SearchResultsContent implements Function2 {

    public final String query;

    public final Function1 onQueryChange;

    public final List recentDestinations;

    public final List destinations;

    /**
     * Passed by reference, so selection changes made elsewhere show up on the next redraw.
     */
    public final Set selectedIds;

    public final String caption;

    public final Function1 onToggle;

    public final Function0 onBack;

    /**
     * changed is accepted but not stored.
     */
    public SearchResultsContent(String query, Function1 onQueryChange, List recentDestinations, List destinations, Set selectedIds, String caption, Function1 onToggle, Function0 onBack, int changed) {
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.recentDestinations = recentDestinations;
        this.destinations = destinations;
        this.selectedIds = selectedIds;
        this.caption = caption;
        this.onToggle = onToggle;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerValue, Object flags) {
        Composer composer = (Composer) composerValue;
        ((Number) flags).intValue();
        // Flags come from the constant 49; the incoming flags are read and ignored.
        ForwardSheetKt.DestinationPicker(this.query, this.onQueryChange, this.recentDestinations, this.destinations, this.selectedIds, this.caption, this.onToggle, this.onBack, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
