package app.startup

import brilerex.ViewModelOwner

// The notice list fragment's view model factory (ActionDispatcher's kind 6, moved out: brilerex.ViewModelOwner stands in no file).
class ViewModelFactoryProducer(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            6 ->
            {
                (target as ViewModelOwner).defaultViewModelProviderFactory
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
