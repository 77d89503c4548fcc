// saving: Compose's Saver as calendar.flags.FlagFactory implements it, its save taking the SaverScope as a
// plain first parameter.
package saving

import androidx.compose.runtime.saveable.SaverScope

interface Alignment {
    fun save(encoder: SaverScope, value: Any?): Any
    fun restore(`in`: Any?): Any
}
