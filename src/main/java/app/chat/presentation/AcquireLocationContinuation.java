/*
 * Holds the paused state of ChatViewModel.acquireLocation between resumptions: the resume result,
 * the state-machine label, and the LocationManager and provider list kept across a suspension
 * point. On resume, invokeSuspend stores the result, marks the label and re-enters acquireLocation
 * with this same object.
 */
package app.chat.presentation;

import android.location.LocationManager;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.feature.chat.presentation.ChatViewModel", f = "ChatViewModel.kt", l = 1269, m = "acquireLocation")
public final class AcquireLocationContinuation extends ContinuationImpl {
    
    public Object result;
    
    public int label;
    
    public  LocationManager locationManager;
    
    public List providers;
    
    public final ChatViewModel viewModel;
    
    public AcquireLocationContinuation(ChatViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label, which Kotlin's suspend state machines read on re-entry to
        // tell a resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return ChatViewModel.acquireLocation(this.viewModel, this);
    }
}
