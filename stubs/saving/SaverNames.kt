// saving: Compose's Saver as calendar.flags.FlagFactory implements it, its save taking the SaverScope (AvailableArea2) as a
// plain first parameter.
package saving

typealias AvailableArea2 = androidx.compose.runtime.saveable.SaverScope

interface Alignment {
    fun save(encoder: AvailableArea2, value: Any?): Any
    fun restore(`in`: Any?): Any
}
