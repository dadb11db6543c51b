package app.goals.ui

class ItemLookup(
    private val kind: Int,
    private val items: ArrayList<Any>,
) : (Int) -> Any? {
    // Reads the row, but every row shares the null content type.
    override operator fun invoke(index: Int): Any? {
        // Indexing first throws for an out-of-range index.
        items[index]
        return null
    }
}
