// Lines of app/mycollection/TabConfigurator.kt moved out as they stand; outside the build: the benefit top's tab modes
// (a tab's click bound to TabClickAction, and BenefitFragment.sharedState), which no file holds.

            0 -> {
                tab.m(items[i])
                ViewClickBinder.bind(tab.g, TabClickAction(i, 0))
            }

            1 -> {
                BenefitFragment.sharedState
                tab.m(items[i])
            }

