@file:Suppress("UNCHECKED_CAST")

package app.ui.route

import app.nav.PopUpToLambda
import app.solronix.ui2.ShopProduct
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.auth.providers.BasicAuthProvider
import io.ktor.client.plugins.sse.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuildersKt
import io.ktor.websocket.WebSocketDeflateExtension

/**
 * One-argument callbacks selected by id. Branches 1, 2 and the default all replace builder.a.a.
 * They differ in whether a(false) or a(null) is called afterwards and whether b is set.
 */
class RequestConfigurer(@JvmField val id: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? =
        when (id) {
            0 -> {
                val options = arg as H3.N_2
                options.a("auth/welcome", PopUpToLambda(1))
                Unit
            }
            1 -> {
                val builder = arg as H3.h_2
                val boolType = H3.O_2.h
                builder.a.a = boolType as H3.O_2<Any?>
                builder.a(false)
                Unit
            }
            2 -> {
                val builder = arg as H3.h_2
                val stringType = H3.O_2.j
                builder.a.a = stringType as H3.O_2<Any?>
                Unit
            }
            3 -> {
                val product = arg as ShopProduct
                product.id
            }
            // Ids 4 to 8 forward to library helpers and return their results unchanged.
            4 -> HttpClientPlugin.DefaultImpls.a(arg)
            5 -> BasicAuthProvider.b(arg as HttpRequestBuilder)
            6 -> BuildersKt.l(arg as HttpRequestBuilder)
            7 -> FormBuildersKt.b(arg as HttpRequestBuilder)
            8 -> WebSocketDeflateExtension.Config.a(arg as List<Nothing>)
            else -> {
                val builder = arg as H3.h_2
                val stringType = H3.O_2.j
                val argumentBuilder = builder.a
                argumentBuilder.a = stringType as H3.O_2<Any?>
                argumentBuilder.b = true
                builder.a(null)
                Unit
            }
        }
}
