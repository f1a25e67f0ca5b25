/*
 * Wraps a Composer in an inline value class with type parameter T.
 */
package app.ui.platform

@kotlin.jvm.JvmInline
value class SkippableUpdater<T>(val composer: Composer)
