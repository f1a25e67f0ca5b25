package app.chat.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.update.AppUpdate

/**
 * ActionRunLambda's kind 5 in the shape UpdateBanner's Review update calls it ([kind] picks that branch): opens the
 * update's destination with a VIEW intent; a destination nothing can open is dropped.
 */
fun ActionRunLambda(kind: Int, context: Context, update: AppUpdate): () -> Unit =
    { runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(update.destination))) } }
