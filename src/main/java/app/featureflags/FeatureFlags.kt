/*
 * Declares the TestTagsAsResourceId flag from its name, false and a merger that always returns its
 * first argument, even null, ignoring the second.
 */
package app.featureflags

object FeatureFlags {

    val TestTagsAsResourceId: CleanerRegistry<Boolean> = CleanerRegistry<Boolean>(
        "TestTagsAsResourceId",
        false,
        FirstBooleanMerger,
    )

    private object FirstBooleanMerger : Function2<Boolean?, Boolean, Boolean?> {
        override fun invoke(first: Boolean?, second: Boolean): Boolean? {
            return first
        }
    }
}
