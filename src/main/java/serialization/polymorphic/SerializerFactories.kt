/*
 * Holds four serializer caches: plain and nullable, for both simple and parametrized types. All
 * four are created together when the object is first used.
 */
package serialization.polymorphic

import com.google.android.gms.internal.ads.a30_2
import com.google.android.gms.internal.ads.gw0
import app.gateway.ApiClient
import app.navigation.DispatchLambda
import app.mycollection.ScreenComposables
import serialization.internal.ParametrizedSerializerCache
import serialization.internal.SerializerCache
import serialization.internal.useClassValue
import app.misc.Wrapper

internal object SerializerFactories {
    // Each cache picks its implementation from the platform flag.
    val serializersCache: SerializerCache<*> = DispatchLambda(2).let { factory ->
        if (useClassValue) ApiClient(factory) else a30_2(factory)
    }
    /**
     * Uses the same selection as the plain cache, but builds from factory argument 3 instead of 2.
     */
    val serializersCacheNullable: SerializerCache<*> = DispatchLambda(3).let { factory ->
        if (useClassValue) ApiClient(factory) else a30_2(factory)
    }
    /**
     * Parametrized caches follow the same flag, with their own pair of implementations.
     */
    val parametrizedSerializersCache: ParametrizedSerializerCache<*> = ScreenComposables(14).let { factory ->
        if (useClassValue) Wrapper(factory) else gw0(factory)
    }
    val parametrizedSerializersCacheNullable: ParametrizedSerializerCache<*> = ScreenComposables(15).let { factory ->
        if (useClassValue) Wrapper(factory) else gw0(factory)
    }
}
