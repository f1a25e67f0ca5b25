/*
 * Pairs an amount, kept as text, with its currency code.
 */
package providers

data class ParsedMoney(val amountText: String, @JvmField val currency: String)
