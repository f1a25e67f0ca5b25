/*
 * Wraps a function as a DataProducer; produce passes its input straight to it.
 */
package app.storage

import datacore.ByteBufferHelper
import datacore.DataProducer

class DataProducerAdapter<T>(val produceNewData: (ByteBufferHelper) -> T) : DataProducer<T> {
    override fun produce(input: ByteBufferHelper): T {
        return produceNewData(input)
    }
}
