package app.solronix.ui2

// Reads the entry at the index; the resulting content type is always null.
class ItemIndexLambda(
    val owner: GroupMembersContinuation,
    val records: ArrayList<Any>,
) : (Int) -> Any? {
    /**
     * The read still throws for an index outside records.
     */
    override fun invoke(index: Int): Any? {
        records[index]
        return null
    }

}
