/*
 * Binds the main activity's layout by hand: inflate builds the root ConstraintLayout and looks up
 * the navigation host and the bottom navigation in it, and getRoot hands that root back.
 */
package zallato.`fun`.myroute.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.toyota.myroute.R

/**
 * Binding of res/layout/activity_main.xml: the root container, the navigation host and the bottom
 * navigation.
 */
class ActivityMainBinding(
    val container: ConstraintLayout,
    val navHostFragmentMain: FragmentContainerView,
    val bottomNavigationView: BottomNavigationView,
) : ViewBinding {

    override fun getRoot(): View = container

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            // The root is inflated with no parent, so the caller attaches it itself; the cast
            // throws ClassCastException if the layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.activity_main, null, false) as ConstraintLayout
            // Each !! makes a layout lacking either id fail here with a NullPointerException.
            return ActivityMainBinding(
                root,
                root.findViewById<FragmentContainerView>(R.id.navHostFragmentMain)!!,
                root.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!,
            )
        }
    }
}
