/*
 * Holds the state of DefaultLinkPreviewRepository's preview suspend function while it is
 * suspended. It keeps the url, the response and a coroutine Mutex together on the frame.
 */
package app.friends;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "preview", c = "app.solronix.core.data.repository.DefaultLinkPreviewRepository", f = "LinkPreviewRepository.kt", l = {54, 39, 65})
public final class PreviewContinuation extends ContinuationImpl {
    public DefaultLinkPreviewRepository previewRepository;
    public Object response;
    public Object result;
    // The lock is kept with url and response so that all three survive a suspension point.
    public kotlinx.coroutines.sync.Mutex lock;
    public String url;
    public int resultState;
    public final DefaultLinkPreviewRepository outerRepository;

    public PreviewContinuation(final DefaultLinkPreviewRepository outerRepository, final ContinuationImpl completion) {
        super(completion);
        this.outerRepository = outerRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value and sets the sign bit of resultState to mark a resumption. It
        // then calls preview again with a null url and this frame.
        this.result = value;
        this.resultState |= Integer.MIN_VALUE;
        return this.outerRepository.preview(null, this);
    }
}
