/*
 * Describes a link preview: the url plus optional title, description, image URL and site name.
 */
package providers

data class LinkPreview(
    @JvmField
    val url: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val siteName: String?,
) {
    /**
     * True when any of the four optional fields has non-blank text; the url alone never counts.
     */
    val hasContent: Boolean
        get() = !title.isNullOrBlank() || !description.isNullOrBlank() || !imageUrl.isNullOrBlank() || !siteName.isNullOrBlank()
}
