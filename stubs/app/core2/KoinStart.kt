// app.core2's names for Koin members (RuntimeSupport's startKoinApp): KoinApplication's koin field `a`, and Koin.start() = createEagerInstances().
package app.core2

import org.koin.core.Koin
import org.koin.core.KoinApplication

val KoinApplication.a: Koin get() = koin

fun Koin.start() = createEagerInstances()
