@file:JvmName("ActiveCallScreenKt")

package app.solronix.ui2

/** The record kinds' labels under the name the Java list pieces read (ListHeaderContent looks a kind up in it). */
@JvmField val placeholder: Map<String, String> = CategoryLabels.labels
