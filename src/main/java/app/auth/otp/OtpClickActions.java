/*
 * Bundles several unrelated no-argument click callbacks into one Function0, choosing the behaviour
 * from the action code given at construction and casting the stored target to whatever type that
 * branch expects. The actions are: submitting the OTP code, decrementing an int state, cycling
 * voice playback speed, launching an activity-result launcher with a fixed file name, opening a
 * privacy URL, opening full-screen intent settings with a fallback, and navigating. Every branch
 * returns the unit singleton.
 */
package app.auth.otp;


import app.chat.ui.VoicePlayer;






import runtime2.UnitValue;




import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class OtpClickActions implements Function0 {

    /**
     * Selects the branch in invoke; 0 to 5 have their own cases and every other value navigates.
     */
    public final int action;

    /**
     * The runtime type must match what the chosen branch casts to, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public OtpClickActions(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object targetInstance = this.target;
        switch (this.action) {
            // Submits the code held in the UI state at click time, not at construction.
            case 0:
                ((OtpViewModel) targetInstance).submitCode(((OtpUiState) (((OtpViewModel) targetInstance).uiState).getValue()).code);
                return UnitValue.INSTANCE;

            // Decrements by one with no lower bound, so repeated clicks can go below zero.
            case 1:
                ((androidx.compose.runtime.MutableIntState) targetInstance).setIntValue(((androidx.compose.runtime.MutableIntState) targetInstance).getIntValue() - 1);
                return UnitValue.INSTANCE;

            case 2:
                // Cycles playback speed 1x -> 1.5x -> 2x -> 1x.
                VoicePlayer voicePlayer = (VoicePlayer) targetInstance;
                androidx.compose.runtime.MutableState speedState = voicePlayer.speed;
                float fFloatValue = ((Number) speedState.getValue()).floatValue();
                // Any speed other than exactly 1.0 or 1.5, for example 1.25, resets to 1.0.
                speedState.setValue(fFloatValue == 1.0f ? 1.5f : fFloatValue == 1.5f ? 2.0f : 1.0f);
                MediaPlayer mediaPlayer = voicePlayer.player;
                // Without a player only the speed state changes.
                if (mediaPlayer != null) voicePlayer.applySpeed(mediaPlayer);
                return UnitValue.INSTANCE;

            case 3:
                ((androidx.activity.result.ActivityResultLauncher) targetInstance).launch("App-profile-QR.png");
                return UnitValue.INSTANCE;

            case 4:
                androidx.compose.ui.platform.UriHandler uriOpener = (androidx.compose.ui.platform.UriHandler) targetInstance;
                // Any Throwable from openUri is wrapped and dropped, so a failed open does nothing
                // visible.
                try {
                    uriOpener.openUri("https://chatapp.example/privacy");
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return UnitValue.INSTANCE;

            case 5:
                // Falls back to the app details screen when the full-screen intent settings are unavailable.
                Context context = (Context) targetInstance;
                Object result = null;
                try {
                    context.startActivity(new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", Uri.parse("package:" + context.getPackageName())));
                    result = UnitValue.INSTANCE;
                } catch (Throwable th2) {
                    result = ResultKt.createFailure(th2);
                }
                // The fallback runs only when the first startActivity threw, and its own failure
                // is also swallowed.
                if ((result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null) != null) {
                    try {
                        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName())));
                    } catch (Throwable th3) {
                        ResultKt.createFailure(th3);
                    }
                }
                return UnitValue.INSTANCE;

            default:
                ((androidx.navigation.NavController) targetInstance).navigate("daily");
                return UnitValue.INSTANCE;
        }
    }
}
