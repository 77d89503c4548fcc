// app.koin.KoinGlobal: Koin's global context (GlobalContext) under its renamed name: the one started Koin, or null.
package app.koin

import org.koin.core.Koin

object KoinGlobal {
    @JvmField var koinApplication: Koin? = null
}
