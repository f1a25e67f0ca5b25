/*
 * Passes a name and a value straight to the ByteBufferHelper constructor and adds nothing of its
 * own.
 */
package labels;

import helpers.ByteBufferHelper;

public final class LabeledValue extends ByteBufferHelper {
    public LabeledValue(String name, String value) {
        super(name, value);
    }
}
