package app.auth.otp;


/**
 * Composable-lambda holders used by [OtpScreenKt].
 */
public final class OtpScreenComposables {

    /** Label content of the sign-in link or code field. */
    public static final androidx.compose.runtime.internal.ComposableLambda otpScreenStyle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-4819115, false, SignInLinkContent.INSTANCE);
}
