/*
 * JNA callback that native code invokes with a handle and that returns a long, which may throw
 * InternalException.
 */
package uniffi.livekit_net;

import com.sun.jna.Callback;
import net.InternalException;

public interface UniffiCallbackInterfaceClone extends Callback {
    long callback(long uniffiHandle) throws InternalException;
}
