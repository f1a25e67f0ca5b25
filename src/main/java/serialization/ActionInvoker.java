/*
 * No-argument callback whose kind picks one of four actions over its three untyped fields:
 * decoding a value with a given strategy, composing a location note from a chat message, clearing
 * a flag and handing on a message, or rejecting a shop application with the entered notes. Each
 * branch casts the fields to the types it needs, so a mismatch with kind surfaces as a cast error
 * only when invoke runs.
 */
package serialization;

import app.solronix.ui2.AdminViewModel;
import app.solronix.ui2.MarketplaceScreen;
import app.solronix.core.model.Message;
import app.solronix.core.network.rest.ChinaShopAdminApplication;
import app.chat.presentation.ChatComposablesKt;
import app.chat.presentation.ChatViewModel;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.encoding.Decoder;
import app.chat.ui.MediaViewerKt;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object callback;

    public ActionInvoker(Object target, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {

            // Kind 0: target is the decoder and payload the strategy; the decoded value is
            // returned directly.
            case 0:
                Decoder decoder = (Decoder) target;
                DeserializationStrategy strategy = (DeserializationStrategy) payload;
                return decoder.decodeSerializableValue(strategy);

            case 1:
                ((ChatViewModel) target).setActiveMessage(null);
                // Kind 1: the active message is cleared first, then the four-argument callback in
                // payload receives the tag "note", the header, the caption and the body, in that
                // order.
                Message message = (Message) callback;
                String q = ChatComposablesKt.buildMapsUrl(message);
                // Example: a maps string q gives "Location plan: q"; a null one gives just
                // "Location plan".
                String header = (q != null) ? ("Location plan: " + q) : "Location plan";
                // A null message text becomes an empty body rather than null.
                String body = message.text != null ? message.text : "";
                String footer = message.getCaption();
                kotlin.jvm.functions.Function4 onOpenMessagesRequest = (kotlin.jvm.functions.Function4) payload;
                onOpenMessagesRequest.invoke("note", header, footer, body);
                return UnitValue.INSTANCE;

            // Kind 2: the state held in callback is set to false before the function in target
            // receives the payload message.
            case 2:
                MediaViewerKt.setFlag((MutableState) callback, false);
                ((Function1) target).invoke((Message) payload);
                return UnitValue.INSTANCE;

            // Any other kind sends the application id from payload with status "rejected", the
            // notes text held in callback, and an empty final argument.
            default:
                final String shopId = ((ChinaShopAdminApplication) payload).id;
                int flags = MarketplaceScreen.initialFlags;
                String notesValue = (String) ((MutableState) callback).getValue();
                ((AdminViewModel) target).updateApplicationStatus(shopId, "rejected", notesValue, "");
                return UnitValue.INSTANCE;
        }
    }
}
