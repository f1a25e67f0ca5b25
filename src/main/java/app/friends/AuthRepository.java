/*
 * Declares the authentication operations: login, registration, phone verification, session restore
 * and refresh, password reset and change, email and profile updates, account deletion and
 * sign-out. Each suspending operation returns Object and takes its continuation last. Most require
 * one caller's coroutine type rather than a general Continuation, so a caller must supply that
 * exact type. currentSession and isSignedIn answer without suspending, and sessionEvents exposes a
 * SharedFlow of AuthSession values.
 */
package app.friends;

import recovery.SubmitPasswordResetCoroutine;
import app.load.state.LoadState;
import app.profile.ui.UpdateEmailCoroutine;
import app.profile.ui.UpdateProfileCoroutine;
import app.session.AuthSession;
import app.settings.ChangePasswordJob;
import app.settings.DeleteAccountCoroutine;
import app.settings.SignOutCoroutine;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public interface AuthRepository {
    Object changePassword(String currentPassword, String newPassword, ChangePasswordJob continuation);

    AuthSession currentSession();

    Object deleteAccount(DeleteAccountCoroutine continuation);

    boolean isSignedIn();

    Object login(String email, String password, AuthFlowContinuation continuation);

    Object refreshToken(SuspendLambda continuation);

    Object register(String email, String password, AuthFlowContinuation continuation);

    /**
     * restoreSession is the only method whose result type is spelled out: a LoadState wrapping the
     * AuthSession. expiresAt is passed as a long.
     */
    Object restoreSession(String accessToken, String refreshToken, long expiresAt, Continuation<? super LoadState<AuthSession>> continuation);

    kotlinx.coroutines.flow.SharedFlow<AuthSession> sessionEvents();

    Object sendPasswordResetEmail(String email, SuspendLambda continuation);

    Object signIn(String email, String password, SuspendLambda continuation);

    Object signOut(SignOutCoroutine continuation);

    Object submitPasswordReset(String token, String password, SubmitPasswordResetCoroutine continuation);

    Object updateEmail(String email, UpdateEmailCoroutine continuation);

    Object updateProfile(String displayName, String username, String avatarUrl, UpdateProfileCoroutine continuation);

    Object verifyPhone(String phone, String code, String verificationId, AuthFlowContinuation continuation);
}
