package app.chat.ui;

import app.solronix.core.model.Friend;
import app.profile.ui.FutureHelper;
import groups.CreateGroupUiState;
import groups.CreateGroupViewModel;
import groups.FriendBooleanCallback;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Composable body with two shapes. Kind 0 renders a send button whose enabled state depends on the
 * text and entries. Kind 1 renders a selection checkbox for one friend.
 */
public final class FriendRowContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object content;
    public final Object extra;
    public final MutableState state;

    public FriendRowContent(kotlin.jvm.functions.Function2 function2, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.kind = 0;
        this.content = function2;
        this.state = mutableState;
        this.extra = mutableState2;
    }

    public FriendRowContent(Friend friend, CreateGroupViewModel createGroupViewModel, MutableState mutableState) {
        this.kind = 1;
        this.content = friend;
        this.extra = createGroupViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        Object remembered;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObject;
                // Content is emitted unless the low two bits of flags equal 2 and the composer is
                // skipping. In that case the whole group is skipped.
                if ((((Number) flags).intValue() & 3) != 2 || !composer.getSkipping()) {
                    MutableState textState = this.state;
                    MutableState entriesState = (MutableState) this.extra;
                    boolean enabled = false;
                    // The button is enabled only when the text is not blank and at least two
                    // entries are non-blank.
                    if (!StringsKt.isBlank((String) textState.getValue())) {
                        List entries = (List) entriesState.getValue();
                        int filledCount;
                        // entriesState must hold a non-null list of strings. An empty list counts
                        // as zero filled entries.
                        if (entries != null && entries.isEmpty()) {
                            filledCount = 0;
                        } else {
                            Iterator iterator = entries.iterator();
                            filledCount = 0;
                            while (iterator.hasNext()) {
                                // Counting throws on int overflow instead of wrapping to a
                                // negative count.
                                if (!StringsKt.isBlank((String) iterator.next()) && ++filledCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        // Example: text "a" with entries ["x", " ", "y"] gives a count of 2 and
                        // enables the button.
                        if (filledCount >= 2) {
                            enabled = true;
                        }
                    }
                    composer.startReplaceGroup(716420816);
                    kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) this.content;
                    // The click callback is rebuilt only when the content function or the text
                    // state changed, or when nothing has been remembered yet.
                    boolean changed = composer.changed(function2) | composer.changed(textState);
                    remembered = composer.rememberedValue();
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new FutureHelper(function2, textState, entriesState);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) remembered, null, enabled, null, null, null, null, null, null, ButtonComposables.INSTANCE.getSendButtonLabel(), composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObject;
                if ((((Number) flags).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // A friend counts as selected when their user id is in the current UI state's
                    // selectedIds.
                    Set<String> selectedIds = ((CreateGroupUiState) this.state.getValue()).selectedIds;
                    Friend friend = (Friend) this.content;
                    boolean isSelected = selectedIds.contains(friend.user.id);
                    composer2.startReplaceGroup(-1530377882);
                    CreateGroupViewModel createGroupViewModel = (CreateGroupViewModel) this.extra;
                    // The toggle callback is reused across recompositions while the same view
                    // model and friend instances are passed.
                    boolean changed2 = composer2.changedInstance(createGroupViewModel) | composer2.changedInstance(friend);
                    remembered = composer2.rememberedValue();
                    if (changed2 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new FriendBooleanCallback(createGroupViewModel, friend, 0);
                        composer2.updateRememberedValue(remembered);
                    }
                    composer2.endReplaceGroup();
                    androidx.compose.material3.CheckboxKt.Checkbox(isSelected, (kotlin.jvm.functions.Function1) remembered, null, false, null, null, composer2, 0, 60);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
