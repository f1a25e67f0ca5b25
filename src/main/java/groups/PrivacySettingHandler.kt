/*
 * Adapts a single-argument view-model setter to a generic function object: kind 0 calls the group
 * name setter with a String, and kind 1 calls the onboarding last-seen privacy setter with a
 * PrivacyAudience. The superclass receives the matching owner class, name and JVM signature as
 * metadata.
 */
package groups

import app.solronix.core.model.PrivacyAudience
import kotlin.jvm.internal.FunctionReferenceImpl
import app.solronix.onboarding.OnboardingViewModel
import app.solronix.onboarding.onPrivacyLastSeenChange

class PrivacySettingHandler(receiver: Any?, @JvmField val kind: Int) :
    FunctionReferenceImpl(
        1,
        receiver,
        if (kind == 1) OnboardingViewModel::class.java else CreateGroupViewModel::class.java,
        if (kind == 1) "onPrivacyLastSeenChange" else "onNameChange",
        if (kind == 1) "onPrivacyLastSeenChange(Lapp/solronix/core/model/PrivacyAudience;)V" else "onNameChange(Ljava/lang/String;)V",
        0,
    ),
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> (this.receiver as CreateGroupViewModel).onNameChange(value as String)
            else -> (this.receiver as OnboardingViewModel).onPrivacyLastSeenChange(value as PrivacyAudience)
        }
        return Unit
    }
}
