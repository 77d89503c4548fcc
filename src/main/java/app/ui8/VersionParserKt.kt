/*
 * Parses "major.minor.patch" strings with an optional "-suffix" into a Version, returning null for
 * blank or non-matching input.
 */
package app.ui8

import app.version.Version
import java.util.regex.Pattern

const val NO_VERSION = 0

// 版本号为null或者版本号字符串为空时，版本号对象为null
fun parseVersion(versionName: String?): Version? {
    if (versionName.isNullOrBlank()) {
        return null
    }
    val matcher =
        Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(versionName)
    if (!matcher.matches()) {
        return null
    }
    // Version takes major, minor, suffix (empty when absent), then patch: "1.2.3-beta" gives
    // Version(1, 2, "beta", 3), while "1.2" does not match.
    return Version(matcher.group(1)?.toInt() ?: return null,
            matcher.group(2)?.toInt() ?: return null,
            matcher.group(4) ?: "",
            matcher.group(3)?.toInt() ?: return null)
}
