package app.contract

/**
 * One-argument lambda shared by several call sites, selected by [kind]. Kind 22 is the OkHttp engine's
 * configuration block that DefinitionLambda kind 15 runs after the engine's defaults are set: the engine factory's
 * default, empty block, which leaves those defaults as they are.
 */
class ComposeFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}
