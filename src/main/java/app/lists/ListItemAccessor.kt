package app.lists

/**
 * selectorIndex does not change the result: every branch does the same thing.
 */
class ListItemAccessor(
    private val selectorIndex: Int,
    private val items: List<*>
): Function1<Int, Any?> {

    // Reads the item at the index; no value is produced for it.
    fun itemAt(index: Int): Any? {
        // The lookup still throws IndexOutOfBoundsException for a bad index even though the result
        // is always null.
        return when (selectorIndex) {
            0, 1, 2, 3 -> {
                items[index]
                null
            }
            else -> {
                items[index]
                null
            }
        }
    }

    override fun invoke(index: Int) = itemAt(index)
}
