package app.security;

import E0.O_2;

public final class EmptyDisposable implements O_2 {
    /**
     * Disposing has no effect, so calling it repeatedly changes nothing.
     */
    @Override
    public final void dispose() {}
}
