/*
 * Renders one chat message as a row holding an optional avatar slot, an optional selection
 * checkbox in compact mode, and a width-capped bubble column. Inside the clickable bubble it
 * stacks a forwarded label, a quote, either the deleted placeholder or the message text, and then
 * the footer. Reactions sit below the bubble, outside its click area. Each click lambda is wrapped
 * in remember and keyed on the values it captures.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.solronix.core.model.Message
import app.solronix.core.model.MessageStatus
import app.solronix.ui.Avatar
import providers.LinkPreview
import app.ui.window.Dimens

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun BoxWithConstraintsScope.AttachmentMessageCard(
    isCompact: Boolean,
    isOwn: Boolean,
    alignEnd: Boolean,
    caption: String?,
    description: String,
    hasPreview: Boolean,
    shape: RoundedCornerShape,
    backgroundColor: Color,
    onMessageClick: (Message) -> Unit,
    message: Message,
    onMessageLongClick: (Message) -> Unit,
    onMessageDoubleClick: (Message) -> Unit,
    isDeleted: Boolean,
    searchText: String,
    onTextCopy: (Message, String) -> Unit,
    textColor: Color,
    quotedMessage: Message?,
    onQuoteClick: (Message) -> Unit,
    onDismiss: () -> Unit,
    onReactionClick: (Message, Int) -> Unit,
    onReplyClick: (Message) -> Unit,
    onSenderClick: (Boolean) -> Unit,
    menuState: LinkPreview?,
    onLinkClick: (String) -> Unit
) {
    // Bubble width: 86% of the row width left after the side paddings and the checkbox, at most 320dp
    val maxBubbleWidth = 320.dp
    val targetSize = maxWidth - 24.dp
    val adaptiveWidth = if (isCompact) 30.dp else 0.dp
    var avatarSize1 = targetSize - adaptiveWidth
    val zero = 0.dp
    // Clamps at zero so a very narrow box never yields a negative width; e.g. maxWidth 40dp in
    // compact mode gives 40 - 24 - 30 = -14dp, which becomes 0dp.
    if (avatarSize1.compareTo(zero) < 0) {
        avatarSize1 = zero
    }
    // Example: with maxWidth 400dp, compact mode gives 400 - 24 - 30 = 346dp, and 346 × 0.86 is
    // about 297.6dp, under the cap. Without compact mode it is 376dp × 0.86, about 323.4dp, which
    // the next check cuts to 320dp.
    val scaledWidth = avatarSize1 * 0.86f
    var bubbleWidth = scaledWidth
    if (maxBubbleWidth.compareTo(bubbleWidth) <= 0) {
        bubbleWidth = maxBubbleWidth
    }
    val fillWidth = Modifier.fillMaxWidth(1.0f)
    // Own messages get 1dp vertical padding, so consecutive own bubbles sit closer together than
    // other messages, which get Dimens.smallSpacing.
    val spaceBetween = fillWidth.padding(
        horizontal = Dimens.horizontalPadding,
        vertical = if (isOwn) 1.dp else Dimens.smallSpacing
    )
    val start = if (alignEnd) Arrangement.End else Arrangement.Start
    val alignment = Alignment.Bottom
    Row(modifier = spaceBetween, horizontalArrangement = start, verticalAlignment = alignment) {
        // The avatar slot only appears on start-aligned rows outside compact mode.
        if (!alignEnd && !isCompact) {
            val str = caption
            // With no caption and a blank description, an empty 26dp spacer holds the avatar's
            // place, so the bubble lines up with rows that do show an avatar.
            if (str == null && description.isBlank()) {
                Spacer(Modifier.width(26.dp))
            } else {
                Avatar(str, description, Modifier, 26.dp, null, false)
            }
            Spacer(Modifier.width(Dimens.avatarSpacing))
        }
        if (isCompact) {
            // In compact mode hasPreview is passed to the checkbox, and the bubble's width budget
            // above shrinks by 30dp.
            SelectionCheckbox(hasPreview)
            Spacer(Modifier.width(Dimens.checkboxSpacing))
        }
        // Both the column and the bubble take bubbleWidth only as a maximum, so short messages
        // stay narrow and only long ones reach the cap.
        val columnModifier = Modifier.widthIn(max = bubbleWidth)
        val vertical = if (alignEnd) Alignment.End else Alignment.Start
        Column(modifier = columnModifier, horizontalAlignment = vertical) {
            val bubbleModifier = Modifier.widthIn(max = bubbleWidth).clip(shape)
            val modifierBackground = bubbleModifier.background(backgroundColor, RectangleShape)
            // In compact mode a long press calls onMessageClick; otherwise it calls
            // onMessageLongClick. The keys match the captured values, so a new lambda is made
            // whenever any of them changes.
            val onBubbleLongClick = remember(isCompact, onMessageClick, message, onMessageLongClick) {
                { if (isCompact) onMessageClick(message) else onMessageLongClick(message) }
            }
            val onBubbleClick = remember(isCompact, onMessageClick, message, onMessageDoubleClick) {
                // The tap handler is keyed like the long-press one, with onMessageDoubleClick in
                // place of onMessageLongClick.
                MessageActionInvoker(isCompact, onMessageClick, message, onMessageDoubleClick)
            }
            val clickableModifier = modifierBackground.combinedClickable(
                onLongClick = onBubbleLongClick,
                onClick = onBubbleClick
            )
            // When the isDeleted parameter is true, padding tightens to 4dp on both axes;
            // otherwise it is 10dp across and 6dp down. The content below checks message.isDeleted
            // instead of this parameter.
            val padding = if (isDeleted) 4.dp else 10.dp
            val padding2 = if (isDeleted) 4.dp else 6.dp
            val contentModifier = clickableModifier.padding(horizontal = padding, vertical = padding2)
            Column(modifier = contentModifier) {
                val str3 = message.forwardedFrom
                // The forwarded and quote headers are hidden for deleted messages, even when
                // forwardedFrom or quotedMessage is set.
                if (str3 != null && !message.isDeleted) {
                    ForwardedLabel(textColor)
                }
                if (quotedMessage != null && !message.isDeleted) {
                    val onQuoteTap = remember(onQuoteClick, quotedMessage) {
                        { onQuoteClick(quotedMessage) }
                    }
                    QuotedMessage(quotedMessage, textColor, onQuoteTap)
                    Spacer(Modifier.height(Dimens.quoteSpacing))
                }
                if (message.isDeleted) {
                    Text(
                        "This message was deleted",
                        color = textColor.copy(alpha = 0.6f),
                        fontStyle = FontStyle.Italic,
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    MessageTextContent(
                        message, textColor, alignEnd, onMessageDoubleClick, onDismiss, searchText,
                        onReactionClick, onReplyClick, onSenderClick, menuState, onLinkClick
                    )
                }
                Spacer(Modifier.height(Dimens.smallSpacing))
                // The footer is pinned to the end of the bubble whatever alignEnd is, and alignEnd
                // is passed on to it as well.
                MessageFooter(message, alignEnd, textColor, onDismiss, Modifier.align(Alignment.End))
            }
            // Reactions render below the bubble and outside combinedClickable, so taps on them
            // don't reach the bubble's click handlers.
            if (!message.reactions.isEmpty()) {
                Spacer(Modifier.height(Dimens.smallSpacing))
                // Each reaction tap reports the message and that emoji string through onTextCopy.
                val onReactionTap = remember(onTextCopy, message) {
                    { emoji: String -> onTextCopy(message, emoji) }
                }
                MessageReactions(message, searchText, onReactionTap)
            }
        }
    }
}
