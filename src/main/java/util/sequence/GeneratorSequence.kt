package util.sequence

import kb.f_2
import kb.g_2

/**
 * Each iterator() call starts again from first(), so the sequence can be walked more than once.
 */
class GeneratorSequence<T : Any>(firstFunction: f_2) : Sequence<T> {

    @Suppress("UNCHECKED_CAST")
    val first: () -> T? = firstFunction as () -> T?

    // fixed step function: computes the next item from the previous one
    @Suppress("UNCHECKED_CAST")
    val step: (T) -> T? = g_2.D as (T) -> T?

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var state = -2 //-2: first item not computed yet, -1: next item not computed yet, 0: no more items, 1: next item ready
        var nextItem: T? = null

        private fun calcNext() {
            // nextItem is non-null here because state -1 is only set after a non-null item is
            // returned.
            nextItem = if (state == -2) first() else step(nextItem!!)
            state = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) {
                calcNext()
            }

            if (state == 0)
                throw NoSuchElementException()
            val result = nextItem
            // The next item is derived from the one just returned.
            state = -1
            return result as T
        }

        override fun hasNext(): Boolean {
            if (state < 0)
                calcNext()
            return state == 1
        }
    }
}
