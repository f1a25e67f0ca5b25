/*
 * No-argument callback whose kind picks one of three actions over its untyped fields: decoding a
 * possibly null value, starting location sharing or else asking for location permission, or moving
 * a shop application to review with the entered notes. The fields are cast inside each branch, so
 * a field that does not match the kind fails with a cast error only when invoke runs.
 */
package serialization;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;


import app.solronix.ui2.AdminViewModel;
import app.solronix.ui2.MarketplaceScreen;
import app.solronix.core.network.rest.ChinaShopAdminApplication;
import app.chat.presentation.ChatViewModel;
import app.chat.presentation.ShareLocationJob;
import androidx.core.content.ContextCompat;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.Decoder;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {

    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object callback;

    public CallbackInvoker(Object target, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            // Kind 0: target is the decoder and payload the strategy used when the value is
            // present.
            case 0:
                Decoder decoder = (Decoder) target;
                DeserializationStrategy strategy = (DeserializationStrategy) payload;
                // kotlinx.serialization's nullable element decoding through the public Decoder calls; TaggedDecoder's own
                // decoding ignores the previous value (callback).
                return decoder.decodeNotNullMark() ? decoder.decodeSerializableValue(strategy) : decoder.decodeNull();

            // Kind 1: either fine or coarse location permission is enough to start sharing; only
            // when neither is granted does the launcher in callback ask for both.
            case 1:
                Context ctx = (Context) target;
                boolean hasFineLocation = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                boolean hasCoarseLocation = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (hasFineLocation || hasCoarseLocation) {
                    ChatViewModel viewModel = (ChatViewModel) payload;
                    // The sharing job runs in the view model's scope, which ends with the view
                    // model, with default start and no added context elements.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShareLocationJob(null, viewModel));
                } else {
                    // Both permission names go out together in a single launch request.
                    String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    ((androidx.activity.compose.ManagedActivityResultLauncher) callback).launch(perms);
                }
                return UnitValue.INSTANCE;

            // Any other kind sends the application id from payload with status "under_review", the
            // notes text held in callback, and an empty final argument.
            default:
                final String shopId = ((ChinaShopAdminApplication) payload).id;
                int flags = MarketplaceScreen.initialFlags;
                String notesValue = (String) ((MutableState) callback).getValue();
                ((AdminViewModel) target).updateApplicationStatus(shopId, "under_review", notesValue, "");
                return UnitValue.INSTANCE;
        }
    }
}
