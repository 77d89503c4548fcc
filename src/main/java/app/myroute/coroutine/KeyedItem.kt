/*
 * A CollectMemoCoroutine whose getKey returns the key it was built with.
 */
package app.myroute.coroutine

class KeyedItem(
    @JvmField val key: Any,
    numGetters: Int
) : CollectMemoCoroutine(numGetters) {
    override fun getKey(): Any = key
}
