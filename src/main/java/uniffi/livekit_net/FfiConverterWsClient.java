/*
 * Declares the converter between WsClient objects and long handles and holds one static HandleMap
 * shared by the class.
 */
package uniffi.livekit_net;

import ui.text.font.HandleMap;
import net.WsClient;

public final class FfiConverterWsClient implements FfiConverter<WsClient, Long> {

    public static final HandleMap handleMap = new HandleMap(2);
}
