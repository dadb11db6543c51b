/*
 * Wraps one of five collection operations, chosen by kind, as a one-argument function whose
 * argument is the collection (or an index for kind 0) and whose operand is fixed.
 */
package app.goals.ui

class CollectionOpFunction(
    private val kind: Int,
    private val operand: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kinds 1 to 4 return the Boolean from add, contains, equality or remove; any kind other
        // than 0 to 3 removes.
        return when (kind) {
            0 -> {
                val index = (p1 as Number).toInt()
                (operand as List<*>)[index]
                // The element is only read; the result is always null
                null
            }

            1 -> (p1 as MutableCollection<Any?>).add(operand)

            2 -> (p1 as Collection<*>).contains(operand)

            3 -> (p1 as Collection<*>) == operand

            else -> (p1 as MutableCollection<Any?>).remove(operand)
        }
    }
}
