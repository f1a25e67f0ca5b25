/*
 * Suspension state for AuthTokenRefresher.ensureFresh: it carries the mutex, the locked flag and
 * the refresher across a suspension. invokeSuspend stores the resumed value and calls ensureFresh
 * again with itself as the continuation.
 */
package app.network.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;



@DebugMetadata(c = "app.solronix.core.network.auth.AuthTokenRefresher", f = "AuthTokenRefresher.kt", l = {173}, m = "ensureFresh")
public final class AuthTokenRefreshContinuation extends ContinuationImpl {
    public final AuthTokenRefresher outerRefresher;
    public Object result;
    public int label;
    public boolean locked;
    public kotlinx.coroutines.sync.Mutex mutex;
    public AuthTokenRefresher refresher;

    public AuthTokenRefreshContinuation(AuthTokenRefresher outerRefresher, ContinuationImpl continuation) {
        super(continuation);
        this.outerRefresher = outerRefresher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells ensureFresh this call resumes this object instead of
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        // The false argument is fixed here; the resumed call takes its progress from this object.
        return this.outerRefresher.ensureFresh(false, this);
    }
}
