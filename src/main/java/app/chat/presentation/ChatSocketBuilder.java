/*
 * Provides a two-argument function object with two unrelated bodies, chosen by constructor. The
 * int constructor builds a composable wrapper that draws ChatPlaceholder. The no-argument
 * constructor builds a ktor URL block that switches the first URLBuilder to the ws protocol on
 * that protocol's default port.
 */
package app.chat.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import io.ktor.http.URLProtocol;
import io.ktor.http.URLBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatSocketBuilder implements Function2 {
    
    // selects which of the bundled bodies runs
    public final int kind;
    
    /**
     * The int argument is ignored, so every value yields the placeholder body.
     */
    public ChatSocketBuilder(int i) {
        kind = 0;
    }
    
    public ChatSocketBuilder() {
        kind = 1;
    }
    
    @Override
    public final Object invoke(Object first, Object second) {
        URLBuilder url1, url2;
        switch (kind) {
            case 0:
            ((Integer) second).intValue();
            int i = RecomposeScopeImplKt.updateChangedFlags(1);
            ChatComposablesKt.ChatPlaceholder((Composer)first, i);
            return Unit.INSTANCE;
            default:
            url1 = (URLBuilder)first;
            url2 = (URLBuilder)second;
            // ktor's websocket url block (URLBuilder.(URLBuilder) -> Unit) in its public form: ws on its default port.
            url1.setProtocol(URLProtocol.Companion.getWS());
            // The port is read from the protocol just assigned, so this line must follow
            // setProtocol. For ws that gives 80.
            url1.setPort(url1.getProtocol().getDefaultPort());
            return Unit.INSTANCE;
        }
    }	
}
