// injection.GeneratedComponentHolder: Hilt's GeneratedComponentManager (generatedComponent()), which the app's Hilt fragments implement, under a renamed name.
package injection

typealias GeneratedComponentHolder = dagger.hilt.internal.GeneratedComponentManager<Any>
