/*
 * Suspends until the attachment sheet has animated to index 1.
 */
package app.chat.ui

import attachment.AttachmentState
import attachment.animateToIndex

suspend fun progressDelaySuspend(sheetState: AttachmentState) {
    sheetState.animateToIndex(1)
}
