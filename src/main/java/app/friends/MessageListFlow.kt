/*
 * Wraps a flow of message rows so that each emitted list reaches the collector as domain messages
 * sorted with MessageDateComparator.
 */
package app.friends

import app.solronix.core.model.Message
import app.mapper.toMessage
import entity.MessageEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListFlow(
    private val upstream: Flow<List<MessageEntity>>,
) : Flow<List<Message>> {
    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        upstream.collect(MessageListCollector(collector))
    }

    private class MessageListCollector(
        private val collector: FlowCollector<List<Message>>,
    ) : FlowCollector<List<MessageEntity>> {
        override suspend fun emit(value: List<MessageEntity>) {
            // Every upstream emission is mapped and re-sorted in full, giving one output list per
            // input list.
            collector.emit(value.map { it.toMessage() }.sortedWith(MessageDateComparator()))
        }
    }
}
