/*
 * Keeps the state of a suspended fetchWallet call on DefaultWalletRepository: a long version, the
 * wallet id and a WalletRow.
 */
package app.friends;

import app.solronix.core.network.dto.WalletRow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.core.data.repository.DefaultWalletRepository", f = "WalletRepository.kt", l = {193, 194}, m = "loadInto")
public final class LoadIntoContinuation extends ContinuationImpl {
    public int label;
    public final DefaultWalletRepository result;
    public Object this$0;
    public long version;
    public DefaultWalletRepository repositoryRef;
    public WalletRow walletRow;
    public String walletId;

    public LoadIntoContinuation(DefaultWalletRepository defaultWalletRepositoryVar, ContinuationImpl continuation) {
        super(continuation);
        this.result = defaultWalletRepositoryVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.this$0 = obj;
        // The sign bit in label marks a resume. The static fetchWallet takes the repository first
        // and this object as its continuation, while this$0 carries the resumed value.
        this.label |= Integer.MIN_VALUE;
        return DefaultWalletRepository.fetchWallet(this.result, null, this);
    }
}
