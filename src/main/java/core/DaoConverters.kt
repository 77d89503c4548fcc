package core

import kotlin.reflect.KClass

// The type converters that the database's DAOs need, for AppDatabase_Impl's required converter map: none.
object StationConverters {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
}

object PurchaseButton {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
}

object PurchaseLimit {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
}

object TermsOfUseContinuation {
    fun getRequiredConverters(): List<KClass<*>> = emptyList()
}
