package data.local;

import java.util.concurrent.Callable;

/** clearHistory's step as CallSessionDao_Impl names it: TransactionCallable, which empties call_sessions. */
public final class ClearCallSessionsCallable implements Callable {
    public final CallSessionDao_Impl dao;

    public ClearCallSessionsCallable(CallSessionDao_Impl dao) {
        this.dao = dao;
    }

    @Override
    public final Object call() {
        return new TransactionCallable(dao).call();
    }
}
