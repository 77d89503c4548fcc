// o3: navigation-fragment's NavHostFragment.findNavController under its renamed name (d_2.a).
package o3

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

object d_2 {
    @JvmStatic
    fun a(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
