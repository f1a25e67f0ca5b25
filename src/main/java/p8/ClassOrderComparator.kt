/*
 * Orders items by the position of their exact runtime class in a class list, with nulls first.
 */
package p8

import n8.OrderedItem

class ClassOrderComparator(
    private val order: List<Class<out OrderedItem>>
) : Comparator<OrderedItem?> {
    override fun compare(o1: OrderedItem?, o2: OrderedItem?): Int {
        return when {
            o1 == null && o2 == null -> 0
            o1 == null -> -1
            o2 == null -> 1
            else -> {
                val class1 = o1::class.java
                val class2 = o2::class.java

                if (class1 == class2) {
                    0 // Equal classes
                } else {
                    // With order [A, B], comparing a B item to an A item finds A, which is class2,
                    // so the result is 1.
                    val firstExisting = order.firstOrNull { it == class1 || it == class2 }
                    // A class missing from the order list sorts after the other item.
                    when (firstExisting) {
                        // Neither class is listed, so the items tie.
                        null -> 0
                        class1 -> -1
                        else -> 1
                    }
                }
            }
        }
    }
}
