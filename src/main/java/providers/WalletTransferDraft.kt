/*
 * Validates a network, recipient and amount, then turns them into a payment URI; prepare gives the
 * same check as a nullable result.
 */
package providers

import java.math.BigDecimal
import java.math.BigInteger

data class WalletTransferDraft(
    val network: String,
    val recipient: String,
    val amount: String,
) {
    fun toUri(): String {
        // Only plain digits pass, up to 18 before and 18 after the point, so signs, exponents and
        // commas fail before BigDecimal sees them.
        require(amount.matches(Regex("[0-9]{1,18}(\\.[0-9]{1,18})?"))) { "Enter an exact positive amount" }
        val decimal = BigDecimal(amount)
        // The format still admits zero, such as "0.00", so this rejects it.
        require(decimal.signum() > 0) { "Amount must be positive" }
        return when (network) {
            "ethereum", "bsc" -> {
                // Ethereum and BSC share the EVM address form, and the all-zero address is
                // refused.
                require(recipient.matches(Regex("0x[0-9a-fA-F]{40}")) && !recipient.matches(Regex("0x0{40}"))) { "Enter an EVM address" }
                // Scales to an integer at 18 decimals: "0.5" becomes 500000000000000000, exact
                // because at most 18 fraction digits get in. The chain id is 56 for bsc and 1
                // otherwise.
                val value = decimal.movePointRight(18).toBigIntegerExact().toString()
                "ethereum:pay-${recipient}@${if (network == "bsc") 56 else 1}?value=$value"
            }
            "bitcoin" -> {
                // Only bc1q or bc1p addresses in the bech32 alphabet pass. The URI amount has
                // trailing zeros stripped, so "1.50" becomes "1.5".
                require(recipient.matches(Regex("bc1[qp][023456789acdefghjklmnpqrstuvwxyz]{11,87}"))) { "Enter a Bitcoin mainnet address" }
                // Rejects amounts finer than one satoshi.
                decimal.movePointRight(8).toBigIntegerExact()
                "bitcoin:$recipient?amount=${(if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()).toPlainString()}"
            }
            else -> error("Wallet signing is not connected for this network")
        }
    }

    // The review sheet's names: uri is toUri's link, prepare gives null where toUri rejects the input.
    val uri: String get() = toUri()

    companion object {
        // Returns the draft only when toUri succeeds, turning any of its validation errors into
        // null.
        fun prepare(network: String, recipient: String, amount: String): WalletTransferDraft? =
            WalletTransferDraft(network, recipient, amount).takeIf { runCatching { it.toUri() }.isSuccess }
    }
}
