/*
 * Starts text recognition for one image: it marks the screen busy, clears the error and title,
 * then launches a coroutine that runs recognizeTextSuspend with the query, context, URI and the
 * same three states. The resets happen synchronously before launch, so the UI shows the busy,
 * cleared state before any recognition work runs. The launch adds no context of its own and uses
 * default start, so it follows the scope's lifetime.
 */
package app.chat.ui;

import android.content.Context;
import android.net.Uri;
import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StartUploadAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final MutableState $busy;
    public final MutableState $error;
    public final MutableState $title;
    public final MutableState $query;
    /**
     * Holds the Context passed to recognition.
     */
    public final Context $uploadImage;
    /**
     * Holds the Uri passed to recognition.
     */
    public final Uri $uploadText;

    public StartUploadAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, Context context, Uri uri) {
        this.$scope = scope;
        this.$busy = mutableState;
        this.$error = mutableState2;
        this.$title = mutableState3;
        this.$query = mutableState4;
        this.$uploadImage = context;
        this.$uploadText = uri;
    }

    @Override
    public final Object invoke() {
        this.$busy.setValue(Boolean.TRUE);
        this.$error.setValue(null);
        this.$title.setValue("");
        kotlinx.coroutines.CoroutineScope coroutineScope = this.$scope;
        kotlin.jvm.functions.Function2 recognizeTask = (scope, continuation) -> RecognizeTextSuspendKt.recognizeTextSuspend(this.$query, this.$uploadImage, this.$uploadText, this.$title, this.$error, this.$busy, (kotlin.coroutines.Continuation) continuation);
        // Returns right after launching; recognition completes later inside the scope.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, recognizeTask);
        return UnitValue.INSTANCE;
    }
}
