// u7: MutableLiveData's setValue under its renamed name j, which takes the value as the compiled call does (unchecked).
package u7

@Suppress("UNCHECKED_CAST")
fun <T> androidx.lifecycle.MutableLiveData<T>.j(value: Any?) {
    this.value = value as T
}
