package app.chat.presentation

/**
 * A money amount detected in text, with its currency.
 */
internal data class DetectedMoney(val amountText: String, val currency: String)
