/*
 * Composable wrapper that renders one of three screens chosen by variant. The first constructor
 * always gives variant 0: a video review sheet for a URI with a dismiss callback and a content
 * slot. The second constructor takes the variant as an argument. With it, 1 shows the overview
 * screen and any other value the chat record screen, each with dismiss and open callbacks and its
 * view model. target and extra change type by variant.
 */
package app.chat.ui;

import android.net.Uri;
import androidx.lifecycle.ViewModel;
import app.chat.records.ChatRecordActions;
import app.chat.records.ChatRecordViewModel;
import app.chat.records.OverviewScreenKt;
import app.chat.records.OverviewViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MediaRouter implements Function2 {
    public final int variant;
    public final Object target;
    public final Function0 onDismiss;
    public final Object extra;

    public MediaRouter(Uri uri, Function0 onDismiss, Function2 content, int i) {
        this.variant = 0;
        this.target = uri;
        this.onDismiss = onDismiss;
        this.extra = content;
    }

    /**
     * Given variant 0, invoke would cast the Function0 in target to Uri and fail with
     * ClassCastException, so this constructor suits the screen variants only.
     */
    public MediaRouter(Function0 onDismiss, Function0 onOpen, ViewModel viewModel, int i, int variant) {
        this.variant = variant;
        this.onDismiss = onDismiss;
        this.target = onOpen;
        this.extra = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object extra = this.extra;
        Function0 onDismiss = this.onDismiss;
        Object target = this.target;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Each branch casts target and extra back to the types its constructor stored. Each also
        // builds its own flags from a fixed constant and ignores the caller's changed value.
        switch (variant) {
            case 0:
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                VideoReviewSheetKt.VideoReviewSheet((Uri) target, onDismiss, (Function2) extra, composer, flags);
                return Unit.INSTANCE;
            case 1:
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onOpen = (Function0) target;
                OverviewViewModel overviewViewModel = (OverviewViewModel) extra;
                OverviewScreenKt.OverviewScreen(onDismiss, onOpen, overviewViewModel, composer, flags2);
                return Unit.INSTANCE;
            default:
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onOpen2 = (Function0) target;
                ChatRecordViewModel chatRecordViewModel = (ChatRecordViewModel) extra;
                ChatRecordActions.ChatRecordScreen(onDismiss, onOpen2, chatRecordViewModel, composer, flags3);
                return Unit.INSTANCE;
        }
    }
}
