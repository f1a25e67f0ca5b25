/*
 * Captures every argument of one SelectionDispatcher.renderScreen call and replays that call with
 * a fresh Composer each time the lambda is invoked. The values are stored once at construction and
 * never change, so a replay draws the screen with the state that existed when the lambda was
 * built. Only the Composer argument of invoke is used: the second argument is ignored, and the
 * change flags come from a fixed constant.
 */
package app.chat.ui;

import app.solronix.core.model.Message;
import app.nav.CallHandler;

import java.util.List;

public final class ChatScreenLambda implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final kotlin.jvm.functions.Function1 $onBack;
    public final kotlin.jvm.functions.Function0 $onAction;
    public final Message $reply;
    public final kotlin.jvm.functions.Function0 $onReply;
    public final Message $pinned;
    public final kotlin.jvm.functions.Function0 $onPinnedClick;
    public final kotlin.jvm.functions.Function0 $onAck;
    public final StateUpdateAction $selectionMode;
    public final kotlin.jvm.functions.Function0 $onRefresh;
    public final StateSetterAction2 $status;
    public final CallHandler $listState;
    public final kotlin.jvm.functions.Function0 $onRetry;
    public final kotlin.jvm.functions.Function0 $onCopy;
    public final kotlin.jvm.functions.Function0 $onPrevious;
    public final kotlin.jvm.functions.Function0 $onNext;
    public final boolean $showTabs;
    /**
     * A long that is passed through untouched as the sixteenth argument of renderScreen.
     */
    public final long $messageDraft;
    public final List $tabs;
    public final kotlin.jvm.functions.Function0 $onSearchInChat;
    public final kotlin.jvm.functions.Function0 $onHistory;
    public final kotlin.jvm.functions.Function0 $onSearch;
    public final kotlin.jvm.functions.Function0 $onCreateSticker;
    public final kotlin.jvm.functions.Function0 $onEdit;
    public final kotlin.jvm.functions.Function0 $onDelete;
    public final kotlin.jvm.functions.Function0 $onLongPress;
    public final boolean $online;
    /**
     * Holds a Modifier.Companion, passed as the last value argument, just before the Composer.
     */
    public final androidx.compose.ui.Modifier.Companion $selectedReaction;

    /**
     * Constructor positions map one to one onto renderScreen positions. For example, the fourth
     * argument is stored in $pinned and invoke passes $pinned fourth, the sixth goes to $reply and
     * is passed sixth, and the tenth goes to $onRetry and is passed tenth. Field names therefore
     * do not describe what renderScreen does with a value, and reordering parameters here or in
     * invoke shifts every later argument. The final int is not kept.
     */
    public ChatScreenLambda(String str, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, Message message, kotlin.jvm.functions.Function0 function02, Message message2, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, StateUpdateAction stateUpdateAction, kotlin.jvm.functions.Function0 function05, StateSetterAction2 stateSetterAction2, CallHandler callHandler, kotlin.jvm.functions.Function0 function06, kotlin.jvm.functions.Function0 function07, boolean z, long j, List list, kotlin.jvm.functions.Function0 function08, kotlin.jvm.functions.Function0 function09, kotlin.jvm.functions.Function0 function010, kotlin.jvm.functions.Function0 function011, kotlin.jvm.functions.Function0 function012, kotlin.jvm.functions.Function0 function013, kotlin.jvm.functions.Function0 function014, kotlin.jvm.functions.Function0 function015, kotlin.jvm.functions.Function0 function016, boolean z2, androidx.compose.ui.Modifier.Companion modifierCompanion, int i) {
        this.$title = str;
        this.$onBack = function1;
        this.$onAction = function0;
        this.$pinned = message;
        this.$onPinnedClick = function02;
        this.$reply = message2;
        this.$onReply = function03;
        this.$onAck = function04;
        this.$selectionMode = stateUpdateAction;
        this.$onRetry = function05;
        this.$status = stateSetterAction2;
        this.$listState = callHandler;
        this.$onCopy = function06;
        this.$onRefresh = function07;
        this.$showTabs = z;
        this.$messageDraft = j;
        this.$tabs = list;
        this.$onPrevious = function08;
        this.$onNext = function09;
        this.$onSearchInChat = function010;
        this.$onHistory = function011;
        this.$onSearch = function012;
        this.$onCreateSticker = function013;
        this.$onEdit = function014;
        this.$onDelete = function015;
        this.$onLongPress = function016;
        this.$online = z2;
        this.$selectedReaction = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // The constant feeds updateChangedFlags directly, so the int handed to invoke plays no
        // part in the flags that renderScreen receives.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(12582913);
        StateUpdateAction stateUpdateAction = this.$selectionMode;
        StateSetterAction2 stateSetterAction2 = this.$status;
        CallHandler callHandler = this.$listState;
        boolean z = this.$showTabs;
        androidx.compose.ui.Modifier.Companion modifierCompanion = this.$selectedReaction;
        // Arguments follow renderScreen's order and end with the Composer and the rebuilt flags.
        SelectionDispatcher.renderScreen(this.$title, this.$onBack, this.$onAction, this.$pinned, this.$onPinnedClick, this.$reply, this.$onReply, this.$onAck, stateUpdateAction, this.$onRetry, stateSetterAction2, callHandler, this.$onCopy, this.$onRefresh, z, this.$messageDraft, this.$tabs, this.$onPrevious, this.$onNext, this.$onSearchInChat, this.$onHistory, this.$onSearch, this.$onCreateSticker, this.$onEdit, this.$onDelete, this.$onLongPress, this.$online, modifierCompanion, composer2, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
