package app.di3

import app.di2.MultiPurposeLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The data layer's Koin definitions: the GraphQL facade over the app's API clients.
 */
object DataModule {
    val module: Module = module { MultiPurposeLambda(16).invoke(this) }
}
