/*
 * A contact's private remark data, where every field defaults to empty.
 */
package app.contacts

data class PrivateContactRemark(
    val alias: String = "",
    val mobile: String = "",
    val tags: List<String> = emptyList(),
    val remark: String = "",
)
