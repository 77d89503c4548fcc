// mapping.ElementMapper: okio's resource file system's path filter (internal in okio-jvm) under a renamed name: every path but a
// .class file is kept.
package mapping

import okio.Path

object ElementMapper {
    fun map(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
