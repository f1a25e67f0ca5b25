/*
 * Holds the suspended state of ProfileViewModel.persistCover between resumptions, and the
 * DebugMetadata annotation ties it to that function for coroutine debugging.
 */
package profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.feature.profile.presentation.ProfileViewModel", f = "ProfileViewModel.kt", l = {238, 242}, m = "persistCover")
public final class PersistCoverContinuation extends ContinuationImpl {
    public final ProfileViewModel owner;
    public Object result;
    public int label;
    public String coverUrl;
    public ProfileViewModel viewModel;

    public PersistCoverContinuation(ProfileViewModel owner, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // result keeps the value delivered on resumption, and label gets its sign bit set before
        // persistCover is re-entered with this continuation as its last argument.
        this.label |= Integer.MIN_VALUE;
        return ProfileViewModel.persistCover(this.owner, null, null, false, this);
    }
}
