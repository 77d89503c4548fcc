package flows

import app.map.support.ProductKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored map type codes of [source] as [ProductKind]s (kind 10: the map repository's mapState and the
 * map type dialog's view model); an unknown code gives [ProductKind.Default].
 */
class IndexedFlow(private val source: Flow<Int>, private val kind: Int) : Flow<ProductKind> {
    override suspend fun collect(collector: FlowCollector<ProductKind>) {
        source.collect { code ->
            collector.emit(ProductKind.values().find { it.code == code } ?: ProductKind.Default)
        }
    }
}
