package app.fragment3

import androidx.fragment.app.Fragment

// Every variant stores the fragment the same way.
class FragmentHolder(val fragment: Fragment, variant: Int)
