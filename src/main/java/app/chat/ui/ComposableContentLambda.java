/*
 * Renders one of three small composable bodies, chosen by kind. payload carries what that body
 * needs: an int state for the verification request text, a MutableState handed to the
 * notifications badge content, or a plain string shown as text. Each branch first checks whether
 * Compose may skip it, and if so keeps the previous output. The caller must pair kind with a
 * matching payload type, because each branch casts payload without checking.
 */
package app.chat.ui;

import app.chat.ui2.ChatScreenComposables;
import app.chat.ui2.NotificationBadgeContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    public final Object $payload;
    public final int kind;

    public ComposableContentLambda(Object obj, int i) {
        this.kind = i;
        this.$payload = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 and kind 1 select their own branches, and any other value falls to the plain-text
        // branch.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The body is not re-emitted only when the low two bits of the changed flags equal
                // 2 and the composer reports skipping. For example, flags 6 give 6 & 3 = 2 and may
                // skip, while flags 7 give 3 and always render.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object obj3 = this.$payload;
                    // The int state picks the word: 2 gives "Request official account
                    // verification", and any other value, such as 0 or 3, gives the "service"
                    // wording.
                    app.ui.material.TextKt.Text((("Request ") + (((androidx.compose.runtime.MutableIntState) obj3).getIntValue() == 2 ? "official" : "service") + (" account verification")), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The badge content is wrapped by rememberComposableLambda under a fixed key,
                    // so the same lambda instance is kept across recompositions. It reads the
                    // payload state given to NotificationBadgeContent.
                    androidx.compose.material3.BadgeKt.BadgedBox((kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2084908863, true, new NotificationBadgeContent((androidx.compose.runtime.MutableState) this.$payload), composer2, 54), null, ChatScreenComposables.notificationsBadgeIcon, composer2, 390, 2);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    app.ui.material.TextKt.Text((String) this.$payload, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
