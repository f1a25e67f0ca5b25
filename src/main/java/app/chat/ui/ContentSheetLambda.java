/*
 * Re-invokes the confirm dialog helper with a location preview, a list of options, two content
 * lambdas, and the select and dismiss callbacks captured at construction. The constructor takes
 * options second and the label and body lambdas third and fourth. invoke passes the location first
 * and the list second, followed by the lambdas and callbacks in constructor order.
 */
package app.chat.ui;

import app.chat.presentation.LocationPreview;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContentSheetLambda implements Function2 {
    public final LocationPreview location;
    public final Function2 labelContent;
    public final Function0 onDismiss;
    public final Function4 bodyContent;
    public final List options;
    public final Function1 onSelect;

    public ContentSheetLambda(LocationPreview locationPreview, List list, Function2 function2, Function4 function4, Function1 function1, Function0 function0, int i) {
        this.location = locationPreview;
        this.options = list;
        this.labelContent = function2;
        this.bodyContent = function4;
        this.onSelect = function1;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and null-checked. The dialog always receives
        // updateChangedFlags(1), not anything derived from the caller.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        List list = this.options;
        LocationPreview locationPreview = this.location;
        Function1 function1 = this.onSelect;
        Function0 function0 = this.onDismiss;
        app.ui.platform.ComposeHelpers.INSTANCE.ShowConfirmDialog(locationPreview, list, this.labelContent, this.bodyContent, function1, function0, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
