// app.dispatch4: m_2 = the Compose runtime's ThreadMap (internal there): thread ids in order with their values; a = index of an id (-1 if absent), b = a copy holding one more value, c = the values.
package app.dispatch4

class m_2(private val keys: LongArray, @JvmField val c: Array<Any?>) {
    fun a(key: Long): Int = keys.binarySearch(key).let { if (it < 0) -1 else it }

    fun b(value: Any?, key: Long): m_2 {
        val at = keys.binarySearch(key).let { if (it < 0) -(it + 1) else it }
        val newKeys = LongArray(keys.size + 1)
        val newValues = arrayOfNulls<Any?>(keys.size + 1)
        keys.copyInto(newKeys, 0, 0, at)
        c.copyInto(newValues, 0, 0, at)
        newKeys[at] = key
        newValues[at] = value
        keys.copyInto(newKeys, at + 1, at)
        c.copyInto(newValues, at + 1, at)
        return m_2(newKeys, newValues)
    }
}
