/*
 * No-argument callback that picks one of six actions by kind for one untyped target: building a
 * unit descriptor, capping a counter, creating a quantity state, passing a route string to a
 * function, a file-channel call on a write task, or loading more inbox entries. Each branch casts
 * target to the type it needs.
 */
package serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.solronix.core.model.ShoppingItem;
import descriptors.PrimitiveDescriptorFactory;
import io.ktor.util.cio.FileChannelsKt;
import app.ui.compose.RouteDispatcher;
import runtime2.UnitValue;
import runtime2.WriteTask;
import app.settings.LoadMoreCoroutine;
import app.settings.NotificationInboxViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TaskRunner implements Function0 {

    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0: an object-kind descriptor named "kotlin.Unit" with no elements, plus a
            // RouteDispatcher built from the source with 1.
            case 0:
                DeleteGroupAction source = (DeleteGroupAction) target;
                return PrimitiveDescriptorFactory.buildWith(
                        "kotlin.Unit",
                        kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE,
                        new SerialDescriptor[0],
                        new RouteDispatcher(source, 1)
                );

            case 1:
                androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) target;
                int next = counter.getIntValue() + 1;
                // Example: 17 becomes 18 and 18 stays 18, so this path never takes the counter
                // past 18.
                if (next > 18) next = 18;
                counter.setIntValue(next);
                return UnitValue.INSTANCE;

            case 2:
                ShoppingItem item = (ShoppingItem) target;
                final String effectiveQuantity;
                // A null item and a null quantity both fall back to "1".
                if (item != null && item.quantity != null) {
                    effectiveQuantity = item.quantity;
                } else {
                    effectiveQuantity = "1";
                }
                // Structural equality means that later writing an equal string does not count as a
                // change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(effectiveQuantity, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

            // Kind 3: the function in target receives the string "daily/splits".
            case 3:
                ((Function1) target).invoke("daily/splits");
                return UnitValue.INSTANCE;

            case 4:
                WriteTask writerTask = (WriteTask) target;
                return FileChannelsKt.b(writerTask);

            // Any other kind hands runExclusive a new load-more coroutine for this view model.
            default:
                NotificationInboxViewModel viewModel = (NotificationInboxViewModel) target;
                viewModel.runExclusive(new LoadMoreCoroutine(viewModel, null));
                return UnitValue.INSTANCE;
        }
    }
}
