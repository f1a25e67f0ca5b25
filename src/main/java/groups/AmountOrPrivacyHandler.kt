/*
 * Adapts one of three single-argument view-model setters to a generic (Any?) -> Any? function
 * object, chosen by kind: 0 for the group description, 1 for the onboarding profile-photo privacy
 * audience, 2 for the send-coins amount. The superclass receives the owner class, method name and
 * JVM signature as reflection metadata, while invoke performs the actual call.
 */
package groups

import app.solronix.core.model.PrivacyAudience
import app.wallet.address.SendCoinsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import app.solronix.onboarding.OnboardingViewModel
import app.solronix.onboarding.onPrivacyProfilePhotoChange

class AmountOrPrivacyHandler(receiver: Any?, @JvmField val kind: Int) :
    FunctionReferenceImpl(
        1,
        receiver,
        when (kind) {
            1 -> OnboardingViewModel::class.java
            2 -> SendCoinsViewModel::class.java
            else -> CreateGroupViewModel::class.java
        },
        when (kind) {
            1 -> "onPrivacyProfilePhotoChange"
            2 -> "onAmountChange"
            else -> "onDescriptionChange"
        },
        when (kind) {
            1 -> "onPrivacyProfilePhotoChange(Lapp/solronix/core/model/PrivacyAudience;)V"
            2 -> "onAmountChange(Ljava/lang/String;)V"
            else -> "onDescriptionChange(Ljava/lang/String;)V"
        },
        0,
    ),
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The argument is cast to the setter's parameter type, so a value of the wrong type throws
        // ClassCastException; Unit is returned to fill the Any? result.
        when (kind) {
            0 -> (this.receiver as CreateGroupViewModel).onDescriptionChange(value as String)
            1 -> (this.receiver as OnboardingViewModel).onPrivacyProfilePhotoChange(value as PrivacyAudience)
            else -> (this.receiver as SendCoinsViewModel).onAmountChange(value as String)
        }
        return Unit
    }
}
