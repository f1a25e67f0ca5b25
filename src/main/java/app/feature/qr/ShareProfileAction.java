/*
 * Click handler that shares the profile as text through a plain-text SEND intent in the system
 * chooser, with a body that joins the display name and the QR payload. If starting the chooser
 * throws, a snackbar message is launched instead of letting the exception escape. onShared then
 * receives the payload in either case.
 */
package app.feature.qr;

import android.content.Context;
import android.content.Intent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShareProfileAction implements Function0 {
    public final MyQrUi profile;
    public final String name;
    public final Function1 onShared;
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.material3.SnackbarHostState snackbarHost;
    public ShareProfileAction(MyQrUi profile, String name, kotlin.jvm.functions.Function1 onShared, Context context, kotlinx.coroutines.CoroutineScope scope, androidx.compose.material3.SnackbarHostState snackbarHost) {
        this.profile = profile;
        this.name = name;
        this.onShared = onShared;
        this.context = context;
        this.scope = scope;
        this.snackbarHost = snackbarHost;
    }

    public final Object invoke() {
        Context context = this.context;
        String qrPayload = this.profile.qrPayload;

        Intent intent = new Intent("android.intent.action.SEND");

        String plain = "text/plain";
        intent.setType(plain);

        String append = "Connect with ";
        String append2 = " on Pebble Talk: ";
        // Plain concatenation of fixed text, name, fixed text and payload; a null name would
        // appear as the word null.
        String text = append + this.name + append2 + qrPayload;

        String key_android_intent_extra_text = "android.intent.extra.TEXT";
        intent.putExtra(key_android_intent_extra_text, text);


        String extra_subject = "Pebble Talk profile";
        String android_intent_extra_subject = "android.intent.extra.SUBJECT";
        intent.putExtra(android_intent_extra_subject, extra_subject);

        String share_profile = "Share Pebble profile";
        Object result;

        try {
            Intent createChooser = Intent.createChooser(intent, share_profile);
            // startActivity can throw, for example ActivityNotFoundException; the catch takes any
            // Throwable and records it as a failure.
            context.startActivity(createChooser);
            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Unpacks the wrapper: a failure yields its exception, success yields null.
        Object throwable = (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null);
        if (throwable != null) {
            kotlinx.coroutines.CoroutineScope scope = this.scope;
            String noAppSnack = "No app available for sharing.";

            // Launched on the scope because invoke cannot suspend while the snackbar is shown.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotifySnackbarAction(this.snackbarHost, noAppSnack, null));
        }

        // Runs after both outcomes, so this callback alone does not tell whether the chooser
        // opened.
        this.onShared.invoke(qrPayload);

        return Unit.INSTANCE;
    }
}
