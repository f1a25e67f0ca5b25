package app.solronix.ui2

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.solronix.core.model.DailyRecord
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin

// Shared single-argument handler; [kind] selects which action runs.
class ClickHandler(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kinds 0–2 pick a branch; any other kind opens "chat/<value>". A target or value of the
        // wrong type throws ClassCastException.
        return when (kind) {
            0 -> {
                (target as ChatInteractor).handleRecord(value as DailyRecord)
                // Returns Unit so this branch also yields a value.
                Unit
            }
            // HttpClientConfig's install step (minified b) in its public form: the plugin prepared and installed
            // into the client (the installed-plugins list it also writes is internal to ktor).
            1 -> @Suppress("UNCHECKED_CAST") (target as HttpClientPlugin<Any, Any>).let { it.install(it.prepare {}, value as HttpClient) }
            2 -> (target as NavController).navigate(value as String)
            else -> (target as NavHostController).navigate("chat/${value as String}")
        }
    }
}
