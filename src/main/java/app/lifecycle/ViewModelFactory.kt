@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import app.dispatch3.MenuHostActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import assisted.AssistedComponent
import assisted.AssistedViewModelFactory
import com.google.common.collect.ImmutableMap
import content.InputContentHolder
import dagger.hilt.EntryPoints
import di.ActivityRetainedComponentImpl
import di.SingletonComponentImpl
import di.ViewModelComponentImpl
import entry.EntryPointLookup
import hilt.ViewModelComponentBuilder
import java.io.Closeable
import layout.BoxLayoutPolicy
import provider.ViewModelProviderEntry

/**
 * Creates view models for a Hilt view model component (key 0), for an activity's
 * assisted component (key 1) or from an array of initializers (key 2).
 */
class ViewModelFactory(
    @JvmField val initializerProvider: Any,
    @JvmField val key: Int,
) : ViewModelProvider.Factory {

    /**
     * Fixes key to 2, so create() always takes the initializer-array branch for this constructor.
     */
    constructor(
        initializers: Array<ViewModelInitializer<*>>,
    ) : this(initializers, 2)


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: Class<T>,
        extras: CreationExtras
    ): T {
        // this.key picks the branch. The parameter named key is the requested view model class and
        // shadows the property.
        when(this.key) {
            0 -> {
                // Its requireEmpty check runs when the view model is cleared, through the
                // Closeable added below.
                val threadChecker = MainThreadChecker()
                val scopeMap = initializerProvider as ViewModelComponentBuilder
                // Needs the saved-state registry owner and view model store owner in extras. The
                // lifecycle library throws when either is missing.
                val handle = extras.createSavedStateHandle()
                // A fresh component is built on every call, so each view model gets its own
                // component bound to its own handle.
                val component = ViewModelComponentImpl(
                    scopeMap.singletonComponent as SingletonComponentImpl,
                    scopeMap.activityRetainedComponent as ActivityRetainedComponentImpl,
                    handle
                )
                val repository =
                    EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java) as ViewModelComponentImpl

                // View model providers keyed by the view model's class name
                val providers = ImmutableMap.builderWithExpectedSize<String, Any>(140)
                providers.put("d30.l", repository.d30lProvider)
                providers.put("d30.m", repository.d30mProvider)
                providers.put("f30.a", repository.f30aProvider)
                providers.put("h30.a", repository.h30aProvider)
                providers.put("h30.b", repository.h30bProvider)
                providers.put("c30.i", repository.c30iProvider)
                providers.put("e10.c", repository.e10cProvider)
                providers.put("tu.g", repository.tugProvider)
                providers.put("s30.h", repository.s30hProvider)
                providers.put("nv.f", repository.nvfProvider)
                providers.put("i30.h", repository.i30hProvider)
                providers.put("i30.u", repository.i30uProvider)
                providers.put("i30.d0", repository.i30d0Provider)
                providers.put("i30.n0", repository.i30n0Provider)
                providers.put("aw.l", repository.awlProvider)
                providers.put("i30.w0", repository.i30w0Provider)
                providers.put("i30.f1", repository.i30f1Provider)
                providers.put("s30.n", repository.s30nProvider)
                providers.put("l30.b", repository.l30bProvider)
                providers.put("ov.s", repository.ovsProvider)
                providers.put("pv.q", repository.pvqProvider)
                providers.put("qv.h0", repository.qvh0Provider)
                providers.put("rv.n", repository.rvnProvider)
                providers.put("sv.r", repository.svrProvider)
                providers.put("uv.x", repository.uvxProvider)
                providers.put("yv.w", repository.yvwProvider)
                providers.put("tv.n", repository.tvnProvider)
                providers.put("vv.s", repository.vvsProvider)
                providers.put("wv.e", repository.wveProvider)
                providers.put("sy.b0", repository.syb0Provider)
                providers.put("l30.e", repository.l30eProvider)
                providers.put("gz.d0", repository.gzd0Provider)
                providers.put("e30.a", repository.e30aProvider)
                providers.put("k30.d", repository.k30dProvider)
                providers.put("k30.g", repository.k30gProvider)
                providers.put("l30.g", repository.l30gProvider)
                providers.put("cw.s", repository.cwsProvider)
                providers.put("k30.j", repository.k30jProvider)
                providers.put("c30.l", repository.c30lProvider)
                providers.put("ew.n", repository.ewnProvider)
                providers.put("m30.a", repository.m30aProvider)
                providers.put("n30.m", repository.n30mProvider)
                providers.put("e10.q", repository.e10qProvider)
                providers.put("e10.a0", repository.e10a0Provider)
                providers.put("v30.d", repository.v30dProvider)
                providers.put("ty.y1", repository.tyy1Provider)
                providers.put("gw.m", repository.gwmProvider)
                providers.put("r30.b", repository.r30bProvider)
                providers.put("s30.q", repository.s30qProvider)
                providers.put("r30.g", repository.r30gProvider)
                providers.put("v30.e", repository.v30eProvider)
                providers.put("iw.h", repository.iwhProvider)
                providers.put("kw.y", repository.kwyProvider)
                providers.put("l30.u", repository.l30uProvider)
                providers.put("c30.n", repository.c30nProvider)
                providers.put("rw.f", repository.rwfProvider)
                providers.put("rw.o", repository.rwoProvider)
                providers.put("b30.h", repository.b30hProvider)
                providers.put("s30.x", repository.s30xProvider)
                providers.put("s30.b1", repository.s30b1Provider)
                providers.put("s30.k1", repository.s30k1Provider)
                providers.put("s30.p1", repository.s30p1Provider)
                providers.put("s30.r1", repository.s30r1Provider)
                providers.put("b30.q0", repository.b30q0Provider)
                providers.put("b30.y0", repository.b30y0Provider)
                providers.put("e30.d", repository.e30dProvider)
                providers.put("s30.s1", repository.s30s1Provider)
                providers.put("q30.a", repository.q30aProvider)
                providers.put("c30.q", repository.c30qProvider)
                providers.put("dw.f", repository.dwfProvider)
                providers.put("t30.c", repository.t30cProvider)
                providers.put("t30.g", repository.t30gProvider)
                providers.put("t30.h", repository.t30hProvider)
                providers.put("t30.w", repository.t30wProvider)
                providers.put("zw.i1", repository.zwi1Provider)
                providers.put("c30.s", repository.c30sProvider)
                providers.put("u30.b", repository.u30bProvider)
                providers.put("sx.b", repository.sxbProvider)
                providers.put("sx.e", repository.sxeProvider)
                providers.put("sx.j", repository.sxjProvider)
                providers.put("sx.m", repository.sxmProvider)
                providers.put("tx.t", repository.txtProvider)
                providers.put("ux.i", repository.uxiProvider)
                providers.put("v30.f", repository.v30fProvider)
                providers.put("c30.u", repository.c30uProvider)
                providers.put("j30.a", repository.j30aProvider)
                providers.put("wx.a1", repository.wxa1Provider)
                providers.put("ky.q", repository.kyqProvider)
                providers.put("xx.n", repository.xxnProvider)
                providers.put("g30.e", repository.g30eProvider)
                providers.put("h30.g", repository.h30gProvider)
                providers.put("h30.j", repository.h30jProvider)
                providers.put("n30.n", repository.n30nProvider)
                providers.put("n30.p", repository.n30pProvider)
                providers.put("e10.x1", repository.e10x1Provider)
                providers.put("tu.w", repository.tuwProvider)
                providers.put("s30.a2", repository.s30a2Provider)
                providers.put("s30.r2", repository.s30r2Provider)
                providers.put("s30.t2", repository.s30t2Provider)
                providers.put("s30.u2", repository.s30u2Provider)
                providers.put("s30.d3", repository.s30d3Provider)
                providers.put("b30.c1", repository.b30c1Provider)
                providers.put("s30.g3", repository.s30g3Provider)
                providers.put("h30.m", repository.h30mProvider)
                providers.put("v00.g", repository.v00gProvider)
                providers.put("o30.j", repository.o30jProvider)
                providers.put("cy.n", repository.cynProvider)
                providers.put("c30.x", repository.c30xProvider)
                providers.put("v30.k", repository.v30kProvider)
                providers.put("r20.b", repository.r20bProvider)
                providers.put("v30.p", repository.v30pProvider)
                providers.put("b30.h1", repository.b30h1Provider)
                providers.put("ey.g0", repository.eyg0Provider)
                providers.put("s20.e", repository.s20eProvider)
                providers.put("fy.i", repository.fyiProvider)
                providers.put("p30.b", repository.p30bProvider)
                providers.put("my.q", repository.myqProvider)
                providers.put("l30.f0", repository.l30f0Provider)
                providers.put("l30.n0", repository.l30n0Provider)
                providers.put("oy.w", repository.oywProvider)
                providers.put("l30.z0", repository.l30z0Provider)
                providers.put("l30.g1", repository.l30g1Provider)
                providers.put("p30.c", repository.p30cProvider)
                providers.put("m30.b", repository.m30bProvider)
                providers.put("py.r", repository.pyrProvider)
                providers.put("n30.q", repository.n30qProvider)
                providers.put("l30.t1", repository.l30t1Provider)
                providers.put("p30.f", repository.p30fProvider)
                providers.put("p10.w", repository.p10wProvider)
                providers.put("rx.b", repository.rxbProvider)
                providers.put("rx.n", repository.rxnProvider)
                providers.put("v30.y", repository.v30yProvider)
                providers.put("hz.h", repository.hzhProvider)
                providers.put("bz.m", repository.bzmProvider)
                providers.put("h30.n", repository.h30nProvider)
                providers.put("q30.b", repository.q30bProvider)
                providers.put("l30.z1", repository.l30z1Provider)
                providers.put("s30.v3", repository.s30v3Provider)
                providers.put("ez.i", repository.eziProvider)
                providers.put("fz.c0", repository.fzc0Provider)
                // buildOrThrow throws IllegalArgumentException if any key is put twice. The map is
                // rebuilt on every call. A class that is not listed gives null here.
                val provider = providers.buildOrThrow()[key.name] as ViewModelProviderEntry?

                val key1 = extras[CreationCallback.KEY] as Function1<Any?, Any?>?

                EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java)
                val assistedViewModel = BoxLayoutPolicy.assistedFactories[key]
                // Exactly one source must apply. Without an assisted factory, the class needs a
                // map provider and no callback. With an assisted factory, it needs a callback and
                // no provider.
                val viewModel = if (assistedViewModel == null) {
                    if (key1 != null)
                        error("Found creation callback but class ${key.name} does not have an assisted factory specified in @HiltViewModel.")
                    if (provider == null)
                        error("Expected the @HiltViewModel-annotated class ${key.name} to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    provider.get() as ViewModel
                } else {
                    // Being in both maps is treated as an inconsistent graph, hence AssertionError
                    // rather than IllegalStateException.
                    if (provider != null)
                        throw AssertionError("Found the @HiltViewModel-annotated class ${key.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    if (key1 == null)
                        error("Found @HiltViewModel-annotated class ${key.name} using @AssistedInject but no creation callback was provided in CreationExtras.")
                    // The callback receives the assisted factory and returns the view model.
                    key1(assistedViewModel) as ViewModel
                }
                // Registered on every view model from this branch, whichever source built it.
                viewModel.addCloseable(Closeable { threadChecker.requireEmpty() })
                return viewModel as T
            }
            // initializerProvider must be a MenuHostActivity here, or the cast below throws
            // ClassCastException.
            1 -> {
                val inputAdapter = InputContentHolder(13, false)
                // Extras are attached so the returned factory can read the creation extras.
                inputAdapter.extras = extras

                val singletonComponent =
                    EntryPointLookup.get(initializerProvider as MenuHostActivity, AssistedComponent::class.java) as SingletonComponentImpl

                // Creates a new activity-retained component on each call.
                val activityRetainedComponent = ActivityRetainedComponentImpl(singletonComponent.self)

                // The assisted factory itself is returned as T. The requested class is not checked
                // against it.
                return AssistedViewModelFactory(activityRetainedComponent, inputAdapter) as T
            }
            else -> {
                val modelClass = key.kotlin

                @Suppress("NAME_SHADOWING")
                val initializerProvider = initializerProvider as Array<ViewModelInitializer<*>>



                // Matches by exact KClass equality, so a subclass of a registered class does not
                // match.
                val filtered = initializerProvider.filter {
                    it.clazz == modelClass
                }

                // When several initializers share a class, the first in array order wins.
                val initializer = filtered.firstOrNull()

                // Null when no initializer matches or the initializer returns null. Both cases end
                // in the IllegalArgumentException below.
                val viewModel = initializer?.initializer?.invoke(extras)as T?

                return viewModel ?: run {
                    val modelName = modelClass.simpleName
                    throw IllegalArgumentException("No initializer set for given class $modelName")
                }
            }
        }
    }
}
