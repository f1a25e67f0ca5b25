/*
 * Suspension state for SupabaseAuthApi.signInWithPassword: invokeSuspend keeps the resumed value
 * and calls the method again with itself, so sign-in continues from where it paused.
 */
package app.network.auth;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "app.solronix.core.network.auth.SupabaseAuthApi", f = "SupabaseAuthApi.kt", l = {297, 298}, m = "signInWithPassword")
public final class SignInContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SupabaseAuthApi authApi;

    public SignInContinuation(SupabaseAuthApi authApi, ContinuationImpl continuation) {
        super(continuation);
        this.authApi = authApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumption, so the three null arguments are passed and the
        // call works from this object.
        this.label |= Integer.MIN_VALUE;
        return this.authApi.signInWithPassword(null, null, null, this);
    }
}
