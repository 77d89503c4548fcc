// Lines of app/editor/SectionPageCallback.kt moved out as they stand; outside the build: the benefit top's page callback
// (owner a BenefitFragment, target its SelectedFeature list), which logs a page's selection through CategoryTapLogger,
// which no file holds; this version's benefit top registers no such callback.

            else -> {
                val fragment = owner as BenefitFragment
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                CoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(viewLifecycleOwner),
                    null,
                    null,
                    CategoryTapLogger(fragment, position, target as List<SelectedFeature>, null),
                    3
                )
            }
