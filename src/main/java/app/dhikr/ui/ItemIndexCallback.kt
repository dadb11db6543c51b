package app.dhikr.ui

// Reads the item at the given index and yields null.
class ItemIndexCallback(
    private val index: Int,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Values outside items' indices throw IndexOutOfBoundsException.
     */
    override fun invoke(value: Int): Any? {
        items[value]
        return null
    }
}
