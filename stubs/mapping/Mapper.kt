// mapping.Mapper: a library's one-value mapping function under a renamed name, as facilitymap/MapSearchPresenter.kt
// implements and calls it.
package mapping

interface Mapper {
    fun map(input: Any?): Any?
}
