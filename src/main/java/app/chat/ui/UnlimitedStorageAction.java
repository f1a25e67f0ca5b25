/*
 * Returns Unit for kind 0 and a new entry set from UnlimitedStorage for every other kind. The same
 * class can therefore serve as a no-op action or as an entry-set factory.
 */
package app.chat.ui;

import io.ktor.client.plugins.cache.storage.UnlimitedStorage;
import kotlin.Unit;

public final class UnlimitedStorageAction implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public UnlimitedStorageAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return UnlimitedStorage.createEntrySet();
        }
    }
}
