/*
 * Handles the keyboard action key of a search field for one of two search fragments, chosen by
 * mode. The fragment is cast on each call, so a mode that does not match the fragment throws
 * ClassCastException.
 */
package app.mystation.ui2

import android.view.KeyEvent
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import zallato.`fun`.myroute.feature.mystation.view.fragment.mystation.MyStationSearchFragment
import zallato.`fun`.myroute.view.fragment.map.AltaRixSearchFragment

// Mode 0 serves MyStationSearchFragment, any other mode AltaRixSearchFragment.
class SearchEditorActionListener(val fragment: Fragment, val mode: Int) : TextView.OnEditorActionListener {
    public override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
        when (mode) {
            0 -> {
                val searchFragment = fragment as MyStationSearchFragment
                // 6 is the IME "done" action
                if (i == 6) {
                    searchFragment.searchJob?.n(null)
                    // textView must be non-null here, and its current text is searched with the
                    // flag set to true.
                    searchFragment.performSearch(textView!!.getText().toString(), true)
                }
                // Returning true for every action code, not only done, marks each editor action as
                // consumed.
                return true
            }
            else -> {
                // For the search action, only the title SearchView loses focus, and this listener
                // starts no search itself.
                val peltaRiaFragment = fragment as AltaRixSearchFragment
                // 3 is the IME "search" action
                if (i == 3) {
                    (peltaRiaFragment.binding!!.titleView as SearchView).clearFocus()
                }
                return true
            }
        }
    }
}
