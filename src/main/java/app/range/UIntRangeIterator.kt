/*
 * Steps through unsigned Int values held as signed bits, comparing unsigned so that 4294967295u,
 * whose bits read as -1, still counts as above 0u.
 */
package app.range

class UIntRangeIterator(first: UInt, last: UInt, step: Int) : Iterator<UInt> {
    private val last: Int = last.toInt()
    private val step: Int = step
    private var more: Boolean = if (step > 0) Integer.compareUnsigned(first.toInt(), last.toInt()) <= 0 else Integer.compareUnsigned(
        first.toInt(),
        last.toInt()
    ) >= 0
    private var next: Int = if (more) first.toInt() else last.toInt()
    override fun hasNext(): Boolean = more

    override fun next(): UInt {
        val value = next
        // Stopping relies on next hitting last exactly. An empty range starts with more false, so
        // the first next() throws NoSuchElementException.
        if (value == last) {
            if (!more) throw NoSuchElementException()
            more = false
        } else {
            next += step
        }
        return value.toUInt()
    }
}
