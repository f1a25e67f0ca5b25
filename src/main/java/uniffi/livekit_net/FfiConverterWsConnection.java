package uniffi.livekit_net;

import ui.text.font.HandleMap;
import net.WsConnection;

import java.nio.ByteBuffer;

public final class FfiConverterWsConnection implements FfiConverter<WsConnection, Long> {

    public static final HandleMap handleMap = new HandleMap(2);

    // Handles with the low bit clear wrap a Rust object; others are taken out of the handle map.
    public static WsConnection readValue(ByteBuffer buf) {
        long handle = buf.getLong();
        if ((1L & handle) == 0L) {
            // Each such read creates a new wrapper, which registers its own cleanup for this
            // handle.
            return new WsConnectionImpl(handle);
        }
        return (WsConnection) handleMap.remove(handle);
    }
}
