package app.solronix.today

/** How far the Today list's agenda reaches while it is folded: [collapsedRows] rows, the rest behind its Show all. */
class TodayScrollState(val collapsedRows: Int = 5)
