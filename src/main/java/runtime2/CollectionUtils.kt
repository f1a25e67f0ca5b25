package runtime2

/** The list helper BarChartCanvas names: the last [count] values (the newest samples). */
object CollectionUtils {
    @JvmStatic
    fun <T> limit(count: Int, values: List<T>): List<T> = values.takeLast(count)
}
