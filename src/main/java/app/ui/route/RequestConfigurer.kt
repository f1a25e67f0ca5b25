/*
 * Acts as a one-argument configurator chosen by id. Ids 0 to 2 and every id above 8 set up
 * navigation: pop up to auth/welcome, or declare a nav argument as Boolean defaulting to false, as
 * String, or as nullable String defaulting to null. Id 3 returns a ShopProduct's id. Ids 4 to 8
 * hand the argument to ktor helpers and return whatever those return.
 */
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

class RequestConfigurer(@JvmField val id: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? =
        when (id) {
            0 -> {
                val options = arg as androidx.navigation.NavOptionsBuilder
                options.popUpTo("auth/welcome", PopUpToLambda(1))
                Unit
            }
            1 -> {
                val builder = arg as androidx.navigation.NavArgumentBuilder
                val boolType = androidx.navigation.NavType.BoolType
                builder.type = boolType as androidx.navigation.NavType<Any?>
                // A Boolean argument that the route leaves out resolves to false.
                builder.defaultValue = false
                Unit
            }
            2 -> {
                val builder = arg as androidx.navigation.NavArgumentBuilder
                val stringType = androidx.navigation.NavType.StringType
                builder.type = stringType as androidx.navigation.NavType<Any?>
                Unit
            }
            3 -> {
                val product = arg as ShopProduct
                // Returns the id as the result, where the navigation branches return Unit.
                product.id
            }
            4 -> HttpClientPlugin.DefaultImpls.a(arg)
            5 -> BasicAuthProvider.b(arg as HttpRequestBuilder)
            6 -> BuildersKt.l(arg as HttpRequestBuilder)
            7 -> FormBuildersKt.b(arg as HttpRequestBuilder)
            8 -> WebSocketDeflateExtension.Config.a(arg as List<Nothing>)
            else -> {
                val builder = arg as androidx.navigation.NavArgumentBuilder
                val stringType = androidx.navigation.NavType.StringType
                val argumentBuilder = builder.a
                builder.type = stringType as androidx.navigation.NavType<Any?>
                // The argument must be nullable for the null default to be accepted when the nav
                // argument is built.
                builder.nullable = true
                builder.defaultValue = null
                Unit
            }
        }
}
