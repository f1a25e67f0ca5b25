/*
 * Declares a host with a two-value equivalence check and a callback that receives a ReadOnlySet.
 * ReadOnlySet is a MutableCollection that forwards almost every call to a public LinkedHashSet. As
 * a result, duplicates are dropped, null can be stored once, and iteration follows insertion
 * order. addAll and removeIf throw UnsupportedOperationException, and every other mutator changes
 * the backing set directly.
 */
package app.ui.components

import java.util.LinkedHashSet
import java.util.function.Predicate

interface ReadOnlySetHost {
    fun areEquivalent(first: Any?, second: Any?): Boolean

    fun accept(set: ReadOnlySet): Unit

    class ReadOnlySet(i: Int) : MutableCollection<Any?> {
        @JvmField
        val set = LinkedHashSet<Any?>()

        override val size: Int
            get() = this.set.size

        override fun contains(element: Any?): Boolean {
            return this.set.contains(element)
        }

        override fun containsAll(elements: Collection<Any?>): Boolean {
            return this.set.containsAll(elements)
        }

        override fun isEmpty(): Boolean {
            return this.set.isEmpty()
        }

        override fun add(element: Any?): Boolean {
            // Returns false when the element is already present, and the set is left unchanged.
            return this.set.add(element)
        }

        override fun addAll(elements: Collection<Any?>): Boolean {
            // Throws for any argument, including an empty collection.
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun clear() {
            this.set.clear()
        }

        override fun iterator(): MutableIterator<Any?> {
            // Calling remove on this iterator deletes from the backing set.
            return this.set.iterator()
        }

        override fun remove(element: Any?): Boolean {
            return this.set.remove(element)
        }

        override fun removeAll(elements: Collection<Any?>): Boolean {
            return this.set.removeAll(elements)
        }

        override fun removeIf(predicate: Predicate<in Any?>): Boolean {
            // Throws whatever the predicate, even if nothing would match.
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun retainAll(elements: Collection<Any?>): Boolean {
            return this.set.retainAll(elements)
        }
    }
}
