/*
 * Acts as one function object that switches on kind to run one of six behaviours against target:
 * finishing a pending document save once a location is picked, passing a throwable to ktor client
 * helpers, passing bearer tokens and a headers builder to a ktor auth helper, rendering a Kotlin
 * type projection as text, or registering the auth routes in a navigation graph. Kind 0 works with
 * DocumentSaver: save() records the pending message and user id and asks for a location, and this
 * branch consumes them. Any kind other than 0 to 4 takes the navigation branch.
 */
package app.chat.ui

import android.net.Uri
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import attachments.resolveAttachmentFile
import attachments.sanitizeFileName
import auth.AuthIntroContent
import auth.AuthLoginContent
import auth.AuthOtpContent
import auth.AuthRegisterContent
import auth.AuthSplashContent
import auth.AuthWelcomeContent
import io.ktor.client.HttpClientKt
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.HttpRequestLifecycleKt
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.http.HeadersBuilder
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shared.AuthCallback

/**
 * One-argument function whose behaviour is picked by [kind].
 *
 * [target] is the object the chosen behaviour works on; it is cast to the type that
 * behaviour needs.
 */
class DispatchingLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Each branch casts target and arg to the types it needs, so a kind paired with the wrong
        // objects fails with ClassCastException.
        return when (kind) {

            // ── kind 0: location chosen for a pending document save (null if none) ──
            0 -> {
                val uri = arg as Uri?
                val saver = target as DocumentSaver
                // With no pending message, the chosen location is ignored and no state is posted.
                val message = saver.pendingMessage ?: return kotlin.Unit
                val userId = saver.pendingUserId
                // The pending fields are cleared before the checks, so a cancelled pick (null uri)
                // or an account switch leaves no stale message for a later pick.
                saver.pendingMessage = null
                saver.pendingUserId = null
                if (uri == null) return kotlin.Unit
                // The user who started the save must still be the current user, so one account's
                // attachment is not written after switching accounts.
                if (userId == null || userId != saver.sessions.currentUserId()) {
                    saver.postState(SaveState.SaveError(
                        "Account changed. Open the attachment again."
                    ))
                    return kotlin.Unit
                }

                // The copy runs in the saver's scope: state goes to in-progress first, then ends
                // as saved or error.
                saver.scope.launch {
                    saver.postState(SaveState.SaveInProgress)
                    try {
                        val file = resolveAttachmentFile(saver.context, saver.resolver, message, userId)
                        // Opening and copying run on the IO dispatcher, and use closes both
                        // streams even if copying throws.
                        withContext(Dispatchers.IO) {
                            val output = saver.context.contentResolver.openOutputStream(uri)
                                ?: throw IllegalStateException("Couldn't open the chosen location")
                            output.use { out -> file.inputStream().use { input -> input.copyTo(out) } }
                        }
                        saver.postState(SaveState.SaveSaved(sanitizeFileName(message.fileName)))
                    } catch (cancellation: CancellationException) {
                        throw cancellation
                    } catch (throwable: Throwable) {
                        saver.postState(SaveState.SaveError(
                            throwable.message ?: "Couldn't save the document"
                        ))
                    }
                }
                kotlin.Unit
            }

            // ── kind 1: ktor HttpClient engine lambda ────────
            1 -> {
                val throwable = arg as Throwable
                // Kinds 1 and 2 hand target and the throwable straight to the ktor helpers and
                // return whatever those return.
                HttpClientKt.a(target as HttpClientEngine, throwable)
            }

            // ── kind 2: ktor request lifecycle lambda ──────────────
            2 -> {
                val throwable = arg as Throwable
                HttpRequestLifecycleKt.a(target as CompletableJob, throwable)
            }

            // ── kind 3: ktor bearer auth lambda ─────────────────────────
            3 -> {
                val headers = arg as HeadersBuilder
                // The tokens come from target and the headers builder from arg; the helper's
                // result is returned as is.
                BearerAuthProvider.b(target as BearerTokens, headers)
            }

            // ── kind 4: type projection as text ("*", "in T", "out T" or "T") ────────────────────
            4 -> {
                val projection = arg as KTypeProjection
                val variance = projection.variance
                // A null variance is how KTypeProjection marks a star projection.
                if (variance == null) {
                    "*"
                } else {
                    val type = projection.type
                    // TypeReference renders itself via asString(true), and other KType
                    // implementations fall back to toString; an OUT projection whose type renders
                    // as kotlin.String gives "out kotlin.String".
                    val typeText = (type as? TypeReference)?.asString(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeText
                        KVariance.IN -> "in $typeText"
                        KVariance.OUT -> "out $typeText"
                    }
                }
            }

            // ── kind 5: auth destinations of the navigation graph ──────
            else -> {
                val builder = arg as NavGraphBuilder
                // The splash, login, register and OTP screens share this one AuthCallback, while
                // welcome and intro get only the controller.
                val authCallback = AuthCallback(3)
                val navController = target as NavHostController
                val splash = AuthSplashContent(authCallback, navController)
                // Each content object is built once per graph build and is invoked with the
                // destination's animated content scope and back stack entry.
                builder.composable("auth/splash") { entry -> splash(this, entry) }
                val welcome = AuthWelcomeContent(navController, 0)
                builder.composable("auth/welcome") { entry -> welcome(this, entry) }
                val intro = AuthIntroContent(navController, 0)
                builder.composable("auth/intro") { entry -> intro(this, entry) }
                val login = AuthLoginContent(authCallback, navController, 0)
                builder.composable("auth/login") { entry -> login(this, entry) }
                val register = AuthRegisterContent(authCallback, navController)
                builder.composable("auth/register") { entry -> register(this, entry) }
                val otp = AuthOtpContent(authCallback, navController)
                // identifier and channel are query arguments, so callers navigating here must use
                // the same names in the route string.
                builder.composable("auth/otp?identifier={identifier}&channel={channel}") { entry -> otp(this, entry) }
                kotlin.Unit
            }
        }
    }
}
