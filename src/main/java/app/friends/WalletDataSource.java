/*
 * Declares wallet access: balance, pending and transaction StateFlows, plus suspending load,
 * history, transfer, claim, cancel and refresh.
 */
package app.friends;

import app.load.state.LoadState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface WalletDataSource {
    kotlinx.coroutines.flow.StateFlow balanceFlow();

    Object cancel(String id, SuspendLambda continuation);

    Object claim(String id, SuspendLambda continuation);

    Object loadWallet(String id, SuspendLambda continuation);

    Object loadHistory(String id, SuspendLambda continuation);

    kotlinx.coroutines.flow.StateFlow pendingFlow();

    /**
     * refresh is the only method here whose result type is spelled out, a LoadState carrying Unit.
     */
    Object refresh(Continuation<? super LoadState<Unit>> continuation);

    Object transfer(String walletId, String recipientId, SuspendLambda continuation);

    kotlinx.coroutines.flow.StateFlow transactionsFlow();
}
