package app.chat.ui;

import app.solronix.core.model.Message;
import app.nav.CallHandler;

import java.util.List;

/**
 * Captures every argument of SelectionDispatcher.renderScreen and replays them on each invoke. The
 * only other inputs are the composer and a fixed changed value.
 */
public final class ChatScreenLambda implements h9.p_2 {
    public final String $title;
    public final h9.l_2 $onBack;
    public final h9.a_2 $onAction;
    public final Message $reply;
    public final h9.a_2 $onReply;
    public final Message $pinned;
    public final h9.a_2 $onPinnedClick;
    public final h9.a_2 $onAck;
    public final StateUpdateAction $selectionMode;
    public final h9.a_2 $onRefresh;
    public final StateSetterAction2 $status;
    public final CallHandler $listState;
    public final h9.a_2 $onRetry;
    public final h9.a_2 $onCopy;
    public final h9.a_2 $onPrevious;
    public final h9.a_2 $onNext;
    public final boolean $showTabs;
    public final long $messageDraft;
    public final List $tabs;
    public final h9.a_2 $onSearchInChat;
    public final h9.a_2 $onHistory;
    public final h9.a_2 $onSearch;
    public final h9.a_2 $onCreateSticker;
    public final h9.a_2 $onEdit;
    public final h9.a_2 $onDelete;
    public final h9.a_2 $onLongPress;
    public final boolean $online;
    public final Q0.h_2.a_2 $selectedReaction;

    /**
     * Most callbacks share the type h9.a_2, and the two Message parameters share a type too.
     * Swapping parameters here, or in the assignments below, still compiles but routes a callback
     * or message to the wrong slot.
     */
    public ChatScreenLambda(String str, h9.l_2 function1, h9.a_2 function0, Message message, h9.a_2 function02, Message message2, h9.a_2 function03, h9.a_2 function04, StateUpdateAction stateUpdateAction, h9.a_2 function05, StateSetterAction2 stateSetterAction2, CallHandler callHandler, h9.a_2 function06, h9.a_2 function07, boolean z, long j, List list, h9.a_2 function08, h9.a_2 function09, h9.a_2 function010, h9.a_2 function011, h9.a_2 function012, h9.a_2 function013, h9.a_2 function014, h9.a_2 function015, h9.a_2 function016, boolean z2, Q0.h_2.a_2 modifierCompanion, int i) {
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
        E0.k_2 composer2 = (E0.k_2) composer;
        // The changed value is fixed at 12582913. It is not derived from the second invoke
        // argument, which is ignored.
        int updateChangedFlags = A0.a2_2.o(12582913);
        StateUpdateAction stateUpdateAction = this.$selectionMode;
        StateSetterAction2 stateSetterAction2 = this.$status;
        CallHandler callHandler = this.$listState;
        boolean z = this.$showTabs;
        Q0.h_2.a_2 modifierCompanion = this.$selectedReaction;
        // Argument positions must line up exactly with renderScreen's parameters. The booleans,
        // the long and the many h9.a_2 callbacks can be transposed without a compile error.
        SelectionDispatcher.renderScreen(this.$title, this.$onBack, this.$onAction, this.$pinned, this.$onPinnedClick, this.$reply, this.$onReply, this.$onAck, stateUpdateAction, this.$onRetry, stateSetterAction2, callHandler, this.$onCopy, this.$onRefresh, z, this.$messageDraft, this.$tabs, this.$onPrevious, this.$onNext, this.$onSearchInChat, this.$onHistory, this.$onSearch, this.$onCreateSticker, this.$onEdit, this.$onDelete, this.$onLongPress, this.$online, modifierCompanion, composer2, updateChangedFlags);
        return T8.E_2.a;
    }
}
