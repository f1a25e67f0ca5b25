/*
 * Zero-argument action with two jobs chosen by variant. Variant 0 clears a flag state, then saves
 * a message through a DocumentSaver. Every other variant runs a share-shopping-list continuation
 * on a ChatInteractor for a token string and a user. target, subject and extra change type per
 * variant.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import app.solronix.core.model.User;
import app.solronix.ui2.ChatInteractor;
import app.solronix.ui2.CookieStorageProvider;
import app.solronix.ui2.ShareShoppingListContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoutedAction implements Function0 {
    public final int variant;
    public final Object target;
    public final Object subject;
    public final Object extra;

    public RoutedAction(Object target, Object subject, Object extra, int i) {
        this.variant = i;
        this.target = target;
        this.subject = subject;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object subject = this.subject;
        Object extra = this.extra;
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                // The flag is cleared first, so it is already false even if save throws.
                MediaViewerKt.setFlag((androidx.compose.runtime.MutableState) extra, false);
                ((DocumentSaver) target).save((Message) subject);
                return Unit.INSTANCE;
            default:
                // A new CookieStorageProvider is built per click and handed, with true and null,
                // to the continuation that execute receives.
                CookieStorageProvider provider = new CookieStorageProvider(0);
                ChatInteractor chatInteractor = (ChatInteractor) target;
                String token = (String) subject;
                User user = (User) extra;
                chatInteractor.execute(new ShareShoppingListContinuation(chatInteractor, token, user, true, provider, null));
                return Unit.INSTANCE;
        }
    }
}
