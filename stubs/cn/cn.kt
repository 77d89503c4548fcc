// cn.FragmentGetContextFixEntryPoint: Hilt's FragmentGetContextFix.FragmentGetContextFixEntryPoint (the singleton
// component's set of @DisableFragmentGetContextFix flags) under a renamed name.
package cn

typealias FragmentGetContextFixEntryPoint = dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint
