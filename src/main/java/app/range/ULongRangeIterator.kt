/*
 * Iterates unsigned Long values held as signed Long bits; compareUnsigned decides emptiness, so
 * ULong.MAX_VALUE, whose bits read as -1, counts as above 0uL.
 */
package app.range

class ULongRangeIterator(first: ULong, last: ULong, step: Long) : Iterator<ULong> {
    private val last: Long = last.toLong()
    private val step: Long = step
    private var more: Boolean = if (step > 0) java.lang.Long.compareUnsigned(
        first.toLong(),
        last.toLong()
    ) <= 0 else java.lang.Long.compareUnsigned(first.toLong(), last.toLong()) >= 0
    private var next: Long = if (more) first.toLong() else last.toLong()
    override fun hasNext(): Boolean = more

    override fun next(): ULong {
        val value = next
        // The value equal to last is returned once and clears more. If more was already false, as
        // in an empty range, next() throws.
        if (value == last) {
            if (!more) throw NoSuchElementException()
            more = false
        } else {
            next += step
        }
        return value.toULong()
    }
}
