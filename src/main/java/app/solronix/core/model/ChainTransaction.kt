/*
 * Serializable transaction record pairing an id with a confirmed flag.
 */
package app.solronix.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ChainTransaction(val id: String, val confirmed: Boolean)
