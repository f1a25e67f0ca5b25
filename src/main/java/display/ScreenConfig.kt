package display

import android.content.Context
import providers.TaggedValue

/**
 * What the Today list (CategoryLabels.dailyLifeContent) is drawn for, in the place of TodayCardContent's context and
 * day: the [context] its update banner reviews in, the [day] (the instant in its zone) its agenda is picked for, and
 * whether the whole agenda shows at first ([expanded]).
 */
class ScreenConfig(val context: Context, val day: TaggedValue, val expanded: Boolean)
