/*
 * Returns a value chosen by kind. Kind 0 reads the option list held by SelectionDispatcher and
 * returns 2, and every other kind returns a new entry set from UnlimitedCacheStorage.
 */
package app.chat.ui;

import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage;
import java.util.List;

public final class DefaultCacheAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DefaultCacheAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List<SelectionOption> options = SelectionDispatcher.options;
                return 2;
            default:
                return UnlimitedCacheStorage.createEntrySet();
        }
    }
}
