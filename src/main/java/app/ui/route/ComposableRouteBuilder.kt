@file:Suppress("UNCHECKED_CAST")

package app.ui.route

import app.auth.login.LoginScreen
import app.calls.ActiveCallCallbacks
import app.calls2.showActiveCall
import groups.NewGroupScreen
import providers.GroupRoleSupplier
import providers.PrivacyAudienceSupplier
import app.solronix.ui2.SearchFilterLambda

/**
 * The first constructor always uses id 2, which takes the default branch. With the second
 * constructor, content must match the cast for its id: PrivacyAudienceSupplier for 0,
 * GroupRoleSupplier for 1.
 */
class ComposableRouteBuilder : (Any?, Any?, Any?, Any?) -> Any? {

    @JvmField
    val id: Int

    @JvmField
    val navController: H3.l_2

    @JvmField
    val content: Function<*>

    constructor(navController: H3.l_2, content: U8.a_2) {
        id = 2
        this.navController = navController
        this.content = content
    }

    constructor(content: () -> Any?, navController: H3.l_2, id: Int) {
        this.id = id
        this.content = content
        this.navController = navController
    }

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? =
        when (id) {
            0 -> {
                val scope = first as b0.l_2
                val entry = second as H3.i_2
                val composer = third as E0.k_2
                (fourth as Number).toInt()
                composer.K(1249243987)
                val navController = this.navController
                val navControllerChanged = composer.l(navController)
                var onRegister = composer.g()
                val empty = E0.k_2.a_2.a
                // A new NavigateAction is built and handed to D only when l reports a change or g
                // returns the empty marker. Otherwise the value from g is reused.
                if (navControllerChanged || onRegister === empty) {
                    onRegister = NavigateAction(navController, 0)
                    composer.D(onRegister)
                }
                val onRegisterAction = onRegister as () -> Any?
                val otpChanged = G3.K0_2.g(composer, 1249246582, navController)
                var onRequestOtp = composer.g()
                // This callback is checked separately under its own key, so it is rebuilt
                // independently of onRegister.
                if (otpChanged || onRequestOtp === empty) {
                    onRequestOtp = OtpRequestFunction(navController, 0)
                    composer.D(onRequestOtp)
                }
                val onRequestOtpAction = onRequestOtp as (Any?, Any?) -> Any?
                composer.C()
                LoginScreen(content as PrivacyAudienceSupplier, onRegisterAction, onRequestOtpAction, null, composer, 0)
                Unit
            }
            1 -> {
                val scope = first as b0.l_2
                val backStackEntry = second as H3.i_2
                val composer = third as E0.k_2
                (fourth as Number).toInt()
                // Missing arguments leave conversationId and callId null, and video defaults to
                // false.
                val conversationId = backStackEntry.a()?.getString("conversationId")
                val callId = backStackEntry.a()?.getString("callId")
                val video = backStackEntry.a()?.getBoolean("video") ?: false
                composer.K(1901220864)
                val callSupplier = content as GroupRoleSupplier
                val supplierChanged = composer.J(callSupplier)
                val navController = this.navController
                // Both checks run; the remembered callbacks are rebuilt when either changed
                val changed = supplierChanged or composer.l(navController)
                var callbacks = composer.g()
                if (changed || callbacks === E0.k_2.a_2.a) {
                    // The callbacks capture both callSupplier and navController, so a change in
                    // either must rebuild them.
                    callbacks = ActiveCallCallbacks(callSupplier, navController)
                    composer.D(callbacks)
                }
                val onClose = callbacks as () -> Any?
                composer.C()
                showActiveCall(onClose, conversationId, callId, video, null, composer, 0)
                Unit
            }
            else -> {
                val scope = first as b0.l_2
                val entry = second as H3.i_2
                val composer = third as E0.k_2
                (fourth as Number).toInt()
                composer.K(-920303060)
                val navController = this.navController
                val navControllerChanged = composer.l(navController)
                val groupContent = content as U8.a_2
                // The non-short-circuit or makes J run even when navController already changed, so
                // both checks happen on every pass.
                val changed = navControllerChanged or composer.J(groupContent)
                var onCreate = composer.g()
                val empty = E0.k_2.a_2.a
                // The same reuse rule as branch 0 applies, but it covers both navController and
                // groupContent.
                if (changed || onCreate === empty) {
                    onCreate = SearchFilterLambda(1, navController, groupContent)
                    composer.D(onCreate)
                }
                val onCreateAction = onCreate as (Any?) -> Any?
                val backChanged = G3.K0_2.g(composer, -920296340, navController)
                var onBack = composer.g()
                if (backChanged || onBack === empty) {
                    onBack = ActiveCallCallbacks(navController, 2)
                    composer.D(onBack)
                }
                val onBackAction = onBack as () -> Any?
                composer.C()
                NewGroupScreen(onCreateAction, onBackAction, null, composer, 0)
                Unit
            }
        }
}
