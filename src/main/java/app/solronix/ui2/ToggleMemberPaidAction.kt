package app.solronix.ui2

import app.solronix.core.model.SplitBill
import app.solronix.core.model.SplitBillMember

/** Split-bill detail: mark a member as paid/unpaid. */
class ToggleMemberPaidAction(
    val viewModel: DailyLifeViewModel,
    val splitBill: SplitBill,
    val member: SplitBillMember,
) : Function0<Unit> {
    /**
     * Requests the opposite of member.settled as captured when this action was built, for this
     * member's share of this bill.
     */
    override fun invoke() {
        val billId = splitBill.id
        viewModel.launch(SetSplitSettledContinuation(viewModel, billId, member.userId, !member.settled, null))
    }
}
