// app.lifecycle.ext.l0_2: the decompiled files' name for androidx.lifecycle.MutableLiveData (DebouncedClickView's
// clickEnabled, ReserveViewModel's events, AccountViewModelBase's listener); k is setValue.
package app.lifecycle.ext

/** MutableLiveData; the int is R8's merged-class kind, and kind 0, the only one built, is the plain holder with no value yet. */
class l0_2(@Suppress("UNUSED_PARAMETER") kind: Int) : androidx.lifecycle.MutableLiveData<Any?>() {
    fun k(value: Any?) = setValue(value)
}
