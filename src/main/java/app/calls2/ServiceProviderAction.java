/*
 * Creates a new object on each call, chosen by kind: an empty text state for Compose, an unlimited
 * HTTP cache storage, or a nonce string.
 */
package app.calls2;

import io.ktor.client.plugins.cache.storage.HttpCacheStorage;
import io.ktor.util.StatelessHmacNonceManager;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

public final class ServiceProviderAction implements Function0 {
    public final int $kind;

    public ServiceProviderAction(int kind) {
        this.$kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // With structural equality, setting an equal string later does not count as a
                // change and triggers no recomposition.
                return SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                // The unlimited storage comes from a factory, and invoking it here builds a new
                // storage each time.
                return HttpCacheStorage.Companion.getUnlimited().invoke();
            default:
                // Any kind other than 0 or 1 returns a nonce, so a negative kind also falls here.
                return io.ktor.util.CryptoKt.generateNonce();
        }
    }
}
