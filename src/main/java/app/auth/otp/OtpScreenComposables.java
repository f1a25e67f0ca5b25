package app.auth.otp;

import composelambda.ComposableLambda;

/**
 * Composable-lambda holders used by [OtpScreenKt].
 */
public final class OtpScreenComposables {

    /** Label content of the sign-in link or code field. */
    public static final ComposableLambda otpScreenStyle = new ComposableLambda(false, -4819115, SignInLinkContent.INSTANCE);
}
