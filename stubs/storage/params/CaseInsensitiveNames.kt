// storage.params.{KeyWrapper, KeyValue}: Ktor's case-insensitive string and map entry (internal in ktor-utils) under renamed names,
// as the case-insensitive map's key and entry views wrap and unwrap them.
package storage.params

class KeyWrapper(val key: String) {
    private val hash = key.lowercase().hashCode()

    override fun equals(other: Any?): Boolean = (other as? KeyWrapper)?.key?.equals(key, ignoreCase = true) == true

    override fun hashCode(): Int = hash

    override fun toString(): String = key
}

class KeyValue<K, V>(override val key: K, override var value: V) : MutableMap.MutableEntry<K, V> {
    override fun setValue(newValue: V): V {
        value = newValue
        return value
    }

    override fun equals(other: Any?): Boolean = other is Map.Entry<*, *> && other.key == key && other.value == value

    override fun hashCode(): Int = 527 + key.hashCode() + value.hashCode()

    override fun toString(): String = "$key=$value"
}
