package util

import providers.CoroutineContextHolder
import providers.ParsedMoney

/** The expense a typed note names ("Lunch 250 BDT"): the first amount with its currency, as CoroutineContextHolder.parseMoney reads it. */
object ExpenseDetector {
    fun autoDetectExpense(note: String): ParsedMoney? = CoroutineContextHolder.parseMoney(note)
}
