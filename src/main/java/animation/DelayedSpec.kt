/*
 * Wraps another spec source so that the spec it yields is built by BorderFactory together with a
 * fixed delay in milliseconds.
 */
package animation

class DelayedSpec(inner: AnimationProvider, val delayMillis: Long) : SpecSource {
    val inner: SpecSource = inner

    override fun getSpec(scope: WallpaperScope): ListItem {
        return BorderFactory(inner.getSpec(scope), delayMillis)
    }

    override fun equals(other: Any?): Boolean {
        val y = other
        return y is DelayedSpec && y.delayMillis == delayMillis && y.inner == inner
    }

    /**
     * The inner hash times 31 plus the delay's hash, using the same two fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        return delayMillis.hashCode() + inner.hashCode() * 31
    }
}
