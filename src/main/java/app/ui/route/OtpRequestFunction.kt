/*
 * Acts as a two-argument callback. With id 0 it navigates to the OTP route, and with any other id
 * it searches text for the next character that appears in target.
 */
package app.ui.route

import java.net.URLEncoder

class OtpRequestFunction(
    @JvmField val target: Any?,
    @JvmField val id: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? =
        when (id) {
            0 -> {
                val identifier = first as String
                val channel = second as String
                val route = "auth/otp?identifier=" + URLEncoder.encode(identifier, "UTF-8") + "&channel=" + channel
                (target as androidx.navigation.NavController).navigate(route)
                Unit
            }
            else -> {
                val text = first as CharSequence
                val startIndex = second as Int
                val index = text.indexOfAny(target as CharArray, startIndex, false)
                // Returns the match index paired with length 1, or null when no match exists from
                // startIndex on. For example, target ['-'] on "a-b" from index 0 gives (1, 1).
                if (index < 0) null else Pair(index, 1)
            }
        }
}
