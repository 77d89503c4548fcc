// mg: Material's TabLayoutMediator tab configuration strategy (i_2, whose d is onConfigureTab) and TabLayout.Tab's
// members under the decompiled app's names.
package mg

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

fun interface i_2 : TabLayoutMediator.TabConfigurationStrategy {
    fun d(tab: TabLayout.Tab, position: Int)

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) = d(tab, position)
}

/** TabLayout.Tab's setText and view under the decompiled names. */
fun TabLayout.Tab.m(text: CharSequence?): TabLayout.Tab = setText(text)
val TabLayout.Tab.g: TabLayout.TabView get() = view
