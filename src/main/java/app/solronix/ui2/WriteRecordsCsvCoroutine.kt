/*
 * Writes daily records as CSV, with one header row and one line per record, to a content URI.
 */
package app.solronix.ui2

import android.content.Context
import android.net.Uri
import app.solronix.core.model.DailyRecord
import providers.Money

fun writeRecordsCsv(context: Context, uri: Uri, records: List<DailyRecord>) {
    val builder = StringBuilder(
        "Type,Title,Amount,Currency,Category,Account,Recorded date,Due date,Paid,Note\n"
    )
    for (record in records) {
        // Each field is quoted and inner quotes are doubled, so Say "hi" becomes "Say ""hi""".
        builder.append(
            listOf(
                record.type,
                record.title,
                Money.format(record.amountMinor),
                record.currency,
                record.category,
                record.account,
                record.date,
                record.dueAt ?: "",
                Money.format(record.paid),
                record.note
            ).joinToString(",") { field -> "\"" + field.replace("\"", "\"\"") + "\"" }
        )
        builder.append('\n')
    }
    // A null stream throws IllegalArgumentException; use closes the stream even when writing
    // fails.
    requireNotNull(context.contentResolver.openOutputStream(uri)).use {
        val bytes = builder.toString().toByteArray()
        it.write(bytes)
    }
}
