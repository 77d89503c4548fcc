/*
 * Wraps a source collector and, on collect, hands it the downstream collector inside an adapter
 * chosen by requestId, casting the four untyped fields to the types that adapter needs. requestId
 * 0 builds a subscription adapter over a BoxLayoutPolicy source. Any other value builds a decoding
 * adapter over a SuspendCollector source with a content type, charset and type info. A wrong field
 * type for the chosen branch fails with a ClassCastException at collect time.
 */
package app.network.http

import app.bff.param.Descriptor
import app.category.SuspendCollector
import app.reflect.TypeInfo
import app.ui3.SubscriptionFlowCollector
import decoding.DecodingCollector
import flows.BoxLayoutPolicy
import flows.Collector
import flows.FlowCollector
import media.ContentType
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref

class ProcessingFlow(
    val delegate: Collector<*>,
    val ctx: Any,
    val echo: Any,
    val parser: Any,
    val typeRef: Any,
    val requestId: Int
) : Collector<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (requestId) {
            // Branch 0 needs ctx as a Descriptor, echo as CustomScalarAdapters, parser as
            // GaldeBexStatus and typeRef as an ObjectRef.
            0 -> {
                delegate as BoxLayoutPolicy
                delegate.collect(
                    SubscriptionFlowCollector(
                        delegate = collector,
                        request = ctx as Descriptor<*>,
                        echo = echo as com.apollographql.apollo3.api.CustomScalarAdapters,
                        parser = parser as GaldeBexStatus,
                        typeRef = typeRef as Ref.ObjectRef<Any?>,
                    )
                )
            }

            else -> {
                // typeRef is passed on uncast in this branch.
                @Suppress("UNCHECKED_CAST")
                delegate as SuspendCollector<Any?>
                delegate.collect(
                    DecodingCollector(
                        delegate = collector,
                        request = ctx as ContentType,
                        echo = echo as Charset,
                        parser = parser as TypeInfo,
                        typeRef = typeRef,
                    )
                )

            }
        }
    }
}
