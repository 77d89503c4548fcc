/*
 * Acts as one Function1 whose behaviour is picked by kind: each branch casts the untyped input to
 * the type it expects, then either returns a derived value or performs a side effect and returns
 * Unit. Branches cover navigation calls and options, Koin module registration, closing HTTP
 * clients and maps of closeables, a Leanback feature check and name/value formatting. Some
 * branches build further instances of this class: kind 17 passes kinds 18 and 19 along with its
 * HttpClient and Map definitions, and kind 28 runs kind 29, which falls to the else branch.
 */
package app.di2

import android.content.Context
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.compose.ui.platform.LocalContext
import api.routing.ApiGateway
import api.routing.AuthClient
import api.routing.GraphQlClient
import api.routing.HttpApiClient
import api.routing.RemoteApi
import api.routing.RouteRepository
import api.routing.ServiceCalls
import api.routing.SessionFetcher
import api.routing.SyncRunner
import app.debug.DebugFeatureFlagItem as FeatureFlagItem
import jp.co.toyota.myroute.R
import n90.a
import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

/**
 * 種別ごとに異なる処理を行う関数オブジェクト
 */
class MultiPurposeLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * An input of the wrong type for the chosen kind makes the cast throw; only the casts to
     * nullable types (WebView?, c4.f0_2?, TraversableNode?, HttpClient?, Map?) accept null.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val view = input as WebView?
        }
        1 -> { val view = input as WebView? }
        2 -> {
            val pair = input as Pair<*, *>
            // Returns only the first element of the pair as a String, ignoring the second, unlike
            // kind 25.
            pair.first as String
        }
        3 -> { f8.f_2.a_2() }
        4 -> {}
        5 -> {
            val context = input as Context
            // Inflated with a null parent and attachToRoot false, so the returned view is not
            // attached and the caller must add it to a hierarchy.
            LayoutInflater.from(context).inflate(R.layout.native_ad_template, null, false)
        }
        6 -> {
            val item = input as FeatureFlagItem
            item.key.name
        }
        7 -> {
            val navController = input as androidx.navigation.NavController
            // Navigates by action id alone, passing no arguments.
            navController.navigate(androidx.navigation.ActionOnlyNavDirections(R.id.actionTerminalIdResetAlertDialogToTopSpt))
            Unit
        }
        8 -> {
            val navController = input as androidx.navigation.NavController
            // The Boolean from navigateUp is dropped and Unit returned instead.
            navController.navigateUp()
            Unit
        }
        9 -> {
            // The Context for the feature check is obtained by passing LocalContext together with
            // this accessor scope.
            val scope = input as androidx.compose.runtime.CompositionLocalAccessorScope
            // Leanback (TV) 端末かどうかで返す値を切り替える
            if ((s2.h_2.I(scope, LocalContext) as Context).getPackageManager().hasSystemFeature("android.software.leanback")) g1.e_2.b else g1.b_2.c
        }
        10 -> {
            input as Long
            Unit
        }
        11 -> {
            // True for a null state and for any state whose a is not 2; only a value of 2 gives
            // false.
            val state = input as c4.f0_2?
            state == null || state.a != 2
        }
        12 -> {
            input as Float
            Unit
        }
        13 -> {
            // Returns true for every node, null included.
            val element = input as androidx.compose.ui.node.TraversableNode?
            true
        }
        14 -> {
            val map = input as Map<String, String?>
            g3.d_2(map)
        }
        // Returns the input unchanged.
        15 -> input
        16 -> {
            // Uses the same root qualifier and Singleton kind as the definitions in kind 17.
            val module = input as org.koin.core.module.Module
            // Koinモジュールへシングルトン定義を登録する
            val factory = org.koin.core.instance.SingleInstanceFactory(j90.a_2(q90.b_2.e, i50.n1_2::class, DefinitionLambda(9), org.koin.core.definition.Kind.Singleton, emptyList()))
            module.a(factory)
            Unit
        }
        17 -> {
            val module = input as org.koin.core.module.Module
            val rootQualifier = q90.b_2.e
            // Koinモジュールへシングルトン定義を登録する
            val baseFactory = org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, io.ktor.client.engine.HttpClientEngine::class, DefinitionLambda(15), org.koin.core.definition.Kind.Singleton, emptyList()))
            module.a(baseFactory)
            // The HttpClient definition is added first, then its KoinDefinition is passed with
            // MultiPurposeLambda(18), the branch that closes a nullable HttpClient.
            val closeableFactory = org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, io.ktor.client.HttpClient::class, DefinitionLambda(20), org.koin.core.definition.Kind.Singleton, emptyList()))
            module.a(closeableFactory)
            we.x8_2.e(org.koin.core.definition.KoinDefinition(module, closeableFactory), MultiPurposeLambda(18))
            // The Map definition likewise pairs with kind 19, which closes each value of the map.
            val closeableMapFactory = org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, Map::class, DefinitionLambda(21), org.koin.core.definition.Kind.Singleton, emptyList()))
            module.a(closeableMapFactory)
            we.x8_2.e(org.koin.core.definition.KoinDefinition(module, closeableMapFactory), MultiPurposeLambda(19))
            // The remaining API types are registered in this order, each with its own
            // DefinitionLambda kind, and no close callback is passed for them.
            module.a(org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, HttpApiClient::class, DefinitionLambda(10), org.koin.core.definition.Kind.Singleton, emptyList())))
            module.a(org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, GraphQlClient::class, DefinitionLambda(11), org.koin.core.definition.Kind.Singleton, emptyList())))
            module.a(org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, SessionFetcher::class, DefinitionLambda(12), org.koin.core.definition.Kind.Singleton, emptyList())))
            module.a(org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, ServiceCalls::class, DefinitionLambda(13), org.koin.core.definition.Kind.Singleton, emptyList())))
            module.a(org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, RemoteApi::class, DefinitionLambda(14), org.koin.core.definition.Kind.Singleton, emptyList())))
            module.a(org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, AuthClient::class, DefinitionLambda(16), org.koin.core.definition.Kind.Singleton, emptyList())))
            module.a(org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, ApiGateway::class, DefinitionLambda(17), org.koin.core.definition.Kind.Singleton, emptyList())))
            module.a(org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, SyncRunner::class, DefinitionLambda(18), org.koin.core.definition.Kind.Singleton, emptyList())))
            module.a(org.koin.core.instance.SingleInstanceFactory(j90.a_2(rootQualifier, RouteRepository::class, DefinitionLambda(19), org.koin.core.definition.Kind.Singleton, emptyList())))
            Unit
        }
        18 -> {
            // A null client is skipped by the ?. call.
            val closeable = input as io.ktor.client.HttpClient?
            closeable?.close()
            Unit
        }
        19 -> {
            val map = input as Map<*, *>?
            if (map != null) {
                val iterator = map.entries.iterator()
                while (iterator.hasNext()) {
                    (iterator.next().value as ac.e_2).close()
                }
            }
            Unit
        }
        20 -> {
            val extras = input as androidx.lifecycle.viewmodel.CreationExtras
            val handle = u7.b1_2.e(extras)
            g8.b_2(handle)
        }
        21 -> {
            val destination = input as androidx.navigation.NavDestination
            destination.id
        }
        22 -> {
            val builder = input as androidx.navigation.NavOptionsBuilder
            // Single-top stops a second copy of the destination being pushed when it is already on
            // top of the back stack.
            builder.launchSingleTop = true
            Unit
        }
        23 -> {
            val destination = input as androidx.navigation.NavDestination
            val parent = destination.parent
            // Gives the parent graph only when this destination is its start destination; for
            // example, a parent with start id 5 and a destination id of 5 gives the parent, while
            // an id of 7 gives null.
            if (parent == null || parent.startDestinationId != destination.id) null else parent
        }
        24 -> {
            val destination = input as androidx.navigation.NavDestination
            val parent = destination.parent
            // Same rule as kind 23.
            if (parent == null || parent.startDestinationId != destination.id) null else parent
        }
        25 -> {
            val pair = input as Pair<*, *>
            val name = pair.first as String
            val value = pair.second
            // For example, ("a", 1) gives "a=1" and ("b", null) gives "b".
            if (value != null) "$name=$value" else name
        }
        26 -> {
            val info = input as VelraTiaContentInfo
            Unit
        }
        27 -> {
            val navController = input as androidx.navigation.NavController
            navController.navigateUp()
            Unit
        }
        28 -> {
            val builder = input as androidx.navigation.NavOptionsBuilder
            // Pops back to the common WebView fragment; kind 29 reaches the else branch, which
            // sets inclusive, so that fragment is popped too.
            builder.popUpTo(R.id.commonWebViewFragment) { MultiPurposeLambda(29)(this) }
            Unit
        }
        else -> {
            // Reached by kind 29 and by any unlisted kind; the input must be a PopUpToBuilder.
            val builder = input as androidx.navigation.PopUpToBuilder
            builder.inclusive = true
            Unit
        }
    }
}
