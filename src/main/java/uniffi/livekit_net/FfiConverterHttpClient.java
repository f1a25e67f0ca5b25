/*
 * Declares the converter between HttpClient2 objects and long handles and keeps one static
 * HandleMap shared by the whole class.
 */
package uniffi.livekit_net;

import ui.text.font.HandleMap;
import net.HttpClient2;

public final class FfiConverterHttpClient implements FfiConverter<HttpClient2, Long> {

    public static final HandleMap handleMap = new HandleMap(2);
}
