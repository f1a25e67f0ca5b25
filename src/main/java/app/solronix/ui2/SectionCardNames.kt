package app.solronix.ui2

/** SectionCardContent's title of [section] when it has none of its own: its kind's label (as the section's records page titles it). */
internal fun sectionLabel(section: String): String = CategoryLabels.labels[section] ?: section.replaceFirstChar { it.uppercase() }

/** The record kinds SectionCardContent counts for [section]: those its records page (daily/records/[section]) lists. */
internal fun sectionRecordTypes(section: String): List<String> = CategoryLabels.labelsFor(section)
