/*
 * Provides one no-argument callback that carries one of two actions, chosen by which constructor
 * built it. Kind 0 clears the view model's action message and passes a message's title, time and
 * content to a four-argument callback, tagged "event". Kind 1 starts recording if the audio
 * permission is already granted, and otherwise asks for it through the launcher.
 */
package app.chat.presentation;

import android.content.Context;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import app.solronix.core.model.Message;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class AudioPermissionAction implements Function0 {
    
    // selects which of the bundled actions runs
    public final int kind;
    
    /**
     * The types depend on kind: a Function4 and a Message for kind 0, a Context and an
     * ActivityResultLauncher for kind 1. invoke casts them to match.
     */
    public final Object payload, extra;
    
    public final ChatViewModel viewModel;
    
    public AudioPermissionAction (ChatViewModel chatViewModel, Function4 function4, Message message) {
        this.kind = 0;
        this.viewModel = chatViewModel;
        this.payload = function4;
        this.extra = message;
    }
    
    public AudioPermissionAction(Context context, ChatViewModel chatViewModel, ActivityResultLauncher permissionLauncher) {
        this.kind = 1;
        payload = context;
        viewModel = chatViewModel;
        extra = permissionLauncher;
    }
    
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            viewModel.setActionMessage(null);
            Function4 function4 = (Function4)payload;
            Message message = (Message)extra;
            String s = message.title;
            // A null title or content is sent as an empty string, so the callback always receives
            // non-null text.
            if (s == null) {
                s = "";
            }
            String s1 = message.content;
            if (s1 == null) {
                s1 = "";
            }
            function4.invoke("event", s, message.time, s1);
            return Unit.INSTANCE;
            default:
            // A result of 0 is PackageManager.PERMISSION_GRANTED. Any other result launches the
            // permission request instead of recording.
            if (ContextCompat.checkSelfPermission((Context)payload, "android.permission.RECORD_AUDIO") == 0) {
                viewModel.startRecording();
            } else {
                ((ActivityResultLauncher)extra).launch("android.permission.RECORD_AUDIO");
            }
            return Unit.INSTANCE;
        }
    }
}
