// common: Guava's CollectPreconditions.checkEntryNotNull under a renamed name.
package common

object MapEntries {
    @JvmStatic
    fun checkEntry(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }
}
