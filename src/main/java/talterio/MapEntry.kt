package talterio

// kind 1 compares entries by key and value; other kinds keep identity semantics
open class MapEntry(
  @JvmField val kind: Int,
  final override val key: Any?,
  override val value: Any?
) : Map.Entry<Any?, Any?> {

  override fun equals(other: Any?): Boolean = when (kind) {
    1 -> other is Map.Entry<*, *> && other.key == key && other.value == value
    else -> super.equals(other)
  }

  override fun hashCode(): Int = when (kind) {
    // Matches the Map.Entry contract, with null counting as 0.
    1 -> (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    else -> super.hashCode()
  }

  override fun toString(): String = when (kind) {
    1 -> "$key=$value"
    else -> super.toString()
  }

}
