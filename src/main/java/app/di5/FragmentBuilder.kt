package app.di5

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

/**
 * Hilt's fragment component builder, which the activity component hands to Hilt's fragment
 * component manager: the component of [fragment] under [activityComponent], as HiltBaseFragment
 * builds it.
 */
class FragmentBuilder(private val activityComponent: AppComponent) : FragmentComponentBuilder {
    private var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

    override fun build(): dagger.hilt.android.components.FragmentComponent =
        FragmentComponent(activityComponent.appModule, activityComponent, checkNotNull(fragment) { "fragment not set" })
}
