/*
 * Serves as a four-argument route body that shows one of three screens, chosen by id: the login
 * screen for 0, the active call screen for 1, and the new group screen for every other value. Each
 * branch casts its arguments to an AnimatedContentScope, a NavBackStackEntry and a Composer. It
 * then builds that screen's callbacks inside replace groups. Each callback is cached with
 * rememberedValue and updateRememberedValue, so it is rebuilt only when the navController, or the
 * content it uses, changes. Because id decides how content is cast, content of the wrong type
 * fails with a ClassCastException during composition.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.route

import app.auth.login.LoginScreen
import app.calls.ActiveCallCallbacks
import app.calls2.showActiveCall
import groups.NewGroupScreen
import providers.PrivacyAudienceSupplier
import app.solronix.ui2.SearchFilterLambda

/**
 * The first constructor always uses id 2, which takes the default branch. With the second
 * constructor, content must match the cast for its id: PrivacyAudienceSupplier for 0,
 * the call's own close callback for 1.
 */
class ComposableRouteBuilder : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Selects the invoke branch. Only 0 and 1 have their own cases.
     */
    @JvmField
    val id: Int

    @JvmField
    val navController: androidx.navigation.NavController

    /**
     * Held as Function<*> because its real type depends on id. Each branch casts it back before
     * use.
     */
    @JvmField
    val content: Function<*>

    constructor(navController: androidx.navigation.NavController, content: (String) -> Unit) {
        id = 2
        this.navController = navController
        this.content = content
    }

    constructor(content: () -> Any?, navController: androidx.navigation.NavController, id: Int) {
        this.id = id
        this.content = content
        this.navController = navController
    }

    /**
     * Expects the arguments in the order scope, back stack entry, composer, then a number. Every
     * branch emits its screen and returns Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? =
        when (id) {
            0 -> {
                val scope = first as androidx.compose.animation.AnimatedContentScope
                val entry = second as androidx.navigation.NavBackStackEntry
                val composer = third as androidx.compose.runtime.Composer
                (fourth as Number).toInt()
                composer.startReplaceGroup(1249243987)
                val navController = this.navController
                val navControllerChanged = composer.changedInstance(navController)
                var onRegister = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // The register callback is rebuilt when the navController instance changed or this
                // slot holds nothing yet. Otherwise the earlier lambda is reused, so its identity
                // stays stable across recompositions.
                if (navControllerChanged || onRegister === empty) {
                    // Opens sign-up (NavigateAction 0 popped back, which from the first page left no page).
                    onRegister = { navController.navigate("auth/register", app.auth.options.AuthNavOptions(1)) }
                    composer.updateRememberedValue(onRegister)
                }
                val onRegisterAction = onRegister as () -> Any?
                val otpChanged = run { composer.endReplaceGroup(); composer.startReplaceGroup(1249246582); composer.changed(navController) }
                // The first group is closed and a second one opened before this read, so the OTP
                // callback gets its own remembered slot. This check uses changed, which compares
                // by equality, where the register check used changedInstance, which compares by
                // identity.
                var onRequestOtp = composer.rememberedValue()
                if (otpChanged || onRequestOtp === empty) {
                    // OtpRequestFunction with id 0 navigates to auth/otp, carrying the URL-encoded
                    // identifier and the channel it is called with.
                    onRequestOtp = OtpRequestFunction(navController, 0)
                    composer.updateRememberedValue(onRequestOtp)
                }
                val onRequestOtpAction = onRequestOtp as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                LoginScreen(content as PrivacyAudienceSupplier, onRegisterAction, onRequestOtpAction, null, composer, 0)
                Unit
            }
            1 -> {
                val scope = first as androidx.compose.animation.AnimatedContentScope
                val backStackEntry = second as androidx.navigation.NavBackStackEntry
                val composer = third as androidx.compose.runtime.Composer
                (fourth as Number).toInt()
                // Any of these arguments may be missing. conversationId and callId then stay null,
                // and video falls back to false.
                val conversationId = backStackEntry.arguments?.getString("conversationId")
                val callId = backStackEntry.arguments?.getString("callId")
                val video = backStackEntry.arguments?.getBoolean("video") ?: false
                composer.startReplaceGroup(1901220864)
                val callSupplier = content as () -> Any?
                val supplierChanged = composer.changed(callSupplier)
                val navController = this.navController
                // Both checks run; the remembered callbacks are rebuilt when either changed
                val changed = supplierChanged or composer.changedInstance(navController)
                var callbacks = composer.rememberedValue()
                if (changed || callbacks === androidx.compose.runtime.Composer.Empty) {
                    // The callbacks object wraps both the supplier and the navController. It is
                    // cast to a no-argument function and used as the call screen's close action.
                    callbacks = ActiveCallCallbacks(callSupplier, navController)
                    composer.updateRememberedValue(callbacks)
                }
                val onClose = callbacks as () -> Any?
                composer.endReplaceGroup()
                showActiveCall(onClose, conversationId, callId, video, null, composer, 0)
                Unit
            }
            else -> {
                val scope = first as androidx.compose.animation.AnimatedContentScope
                val entry = second as androidx.navigation.NavBackStackEntry
                val composer = third as androidx.compose.runtime.Composer
                (fourth as Number).toInt()
                composer.startReplaceGroup(-920303060)
                val navController = this.navController
                val navControllerChanged = composer.changedInstance(navController)
                val groupContent = content as (String) -> Unit
                // The non-short-circuit or makes both checks run on every pass. The composer
                // records a value for each changed call, so skipping one on some passes would
                // misalign the later slot reads.
                val changed = navControllerChanged or composer.changed(groupContent)
                var onCreate = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (changed || onCreate === empty) {
                    // SearchFilterLambda gets tag 1, the navController and the string callback. It
                    // is used as NewGroupScreen's one-argument create action.
                    onCreate = SearchFilterLambda(1, navController, groupContent)
                    composer.updateRememberedValue(onCreate)
                }
                val onCreateAction = onCreate as (Any?) -> Any?
                val backChanged = run { composer.endReplaceGroup(); composer.startReplaceGroup(-920296340); composer.changed(navController) }
                var onBack = composer.rememberedValue()
                if (backChanged || onBack === empty) {
                    // The back action depends only on the navController, so only that is checked
                    // before rebuilding it.
                    onBack = ActiveCallCallbacks(navController, 2)
                    composer.updateRememberedValue(onBack)
                }
                val onBackAction = onBack as () -> Any?
                composer.endReplaceGroup()
                NewGroupScreen(onCreateAction, onBackAction, null, composer, 0)
                Unit
            }
        }
}
