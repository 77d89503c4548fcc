package app.di3

import app.di2.MultiPurposeLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The network layer's Koin definitions: the HTTP engine and client, one GraphQL client per endpoint
 * and the API clients over them.
 */
object NetworkModule {
    val module: Module = module { MultiPurposeLambda(17).invoke(this) }
}
