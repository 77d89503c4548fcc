// Stand-in for the open-source licence list's theme holder (its v2 screen's colours and type, set before the list opens); the stand-in list (stubs/com/google/android/gms/oss/licenses/v2) does not read it.
package util

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

object OssLicensesTheme {
    var lightColors: ColorScheme? = null
    var darkColors: ColorScheme? = null
    var typography: Typography? = null
}
