/*
 * Captures a message and a long duration so invoke can call SettingsComponents.highlightBanner
 * again with them, passing a fixed flag through updateChangedFlags in place of the changed
 * argument it receives.
 */
package app.settings;

/**
 * Restart lambda for the highlight banner with its message and duration.
 */
public final class TimeoutBannerContent implements kotlin.jvm.functions.Function2 {
    public final String message;
    public final long duration;

    public TimeoutBannerContent(String message, long duration, int value) {
        this.message = message;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        SettingsComponents.highlightBanner(message, duration, composer2, i);
        return kotlin.Unit.INSTANCE;
    }
}
