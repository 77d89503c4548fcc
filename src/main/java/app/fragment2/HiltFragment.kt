package app.fragment2

import androidx.fragment.app.DialogFragment

/**
 * Hilt's base of the app's dialog fragments, one class for several of them ([kind] names the
 * dialog, as app.di2.HiltBaseFragment's kind names a fragment).
 */
abstract class HiltFragment(val kind: Int = 0) : DialogFragment()
