/*
 * Runs one of many unrelated two-argument bodies behind a single Function2, picking the body by
 * the integer kind fixed at construction. Some kinds emit Compose content from a composer in p1
 * and a changed bitmask in p2. Kind 7 turns a holder in p2 into a map of saved values, or null.
 * Most kinds from 9 to 21 build network objects from a Koin Scope in p1. These builders depend on
 * one another: kind 21 yields a map keyed by CameraMoveEvent values, kinds 13, 14 and 16 to 19
 * fetch a Map from the scope and pick one of those keys, and kind 12 asks for the HttpApiClient
 * type that kind 10 constructs.
 */
package app.di2

import app.analytics3.RequestErrorLogger
import api.routing.ApiConfig
import api.routing.ApiGateway
import api.routing.AuthClient
import app.api.routing.CameraMoveEvent
import api.routing.GraphQlClient
import api.routing.HttpApiClient
import api.routing.RemoteApi
import api.routing.RouteRepository
import api.routing.ServiceCalls
import api.routing.SessionFetcher
import api.routing.SyncRunner
import app.contract.ComposeFunction
import app.di5.TextFetcher
import app.di5.TokenPair
import app.http.HttpClientSetup
import app.net2.RouteClient
import app.net2.RouteHolder
import app.remote.DetailMapper
import app.shared.NetworkErrorReporter
import app.ticket.events.TicketActionLambda
import app.ui3.IconWithTint
import app.ui8.LoadingIndicator
import app.ui8.CountryCodeGuide
import app.ui8.createApiClient
import app.ui8.successArgb
import app.ui.compose4.g1_2
import app.ui.compose4.o8_2
import app.ui.compose4.r1_2
import jp.co.toyota.myroute.R
import runtime.snapshot.compose
import runtime.snapshot.h_2
import runtime.snapshot.i0_2
import s90.a
import org.koin.core.scope.Scope
import s90.b
import app.ui7.kc_2
import kotlin.Pair
import kotlin.Unit

/**
 * Shared body for several dependency definitions, composable contents and state savers,
 * selected by [kind].
 */
class DefinitionLambda(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Drops its first argument, so only kind affects which branch runs.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Each branch casts p1 or p2 to the type it expects, so a wrong argument type fails with a
     * ClassCastException; any kind outside 0 to 28 falls to the else branch, which behaves like
     * kinds 23, 27 and 28.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as i0_2
            val changed = p2 as Int
            // The second argument compares changed and 3 with 2: it is false for changed = 2 and
            // true for changed = 0 or 3, while the low bit is passed on its own. When V returns
            // false, nothing is emitted and skipToGroupEnd runs instead.
            if (composer.V(changed and 1, (changed and 3) != 2)) {
                // Draws the close icon with a tint argument of 0L, whereas kind 3 computes its
                // tint.
                IconWithTint.Show(8, 14, 0L, null, null, composer, kc_2.a(R.drawable.ic_common_close, composer, 6))
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val composer = p1 as i0_2
            // Ignores p2 and passes the value from h_2.Q(1) along with the composer.
            ScreenContent.Content(h_2.Q(1), composer)
            Unit
        }
        2 -> {
            val composer = p1 as i0_2
            val changed = p2 as Int
            if (composer.V(changed and 1, (changed and 3) != 2)) {
                // Emits a fixed text label; kinds 4, 5 and 6 repeat this exact call shape with
                // different text.
                o8_2.b("利用中チケット画面の録画・スクリーンショット許可設定",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val composer = p1 as i0_2
            val changed = p2 as Int
            if (composer.V(changed and 1, (changed and 3) != 2)) {
                val painter = kc_2.a(R.drawable.ic_common_edit, composer, 0)
                // The tint comes from the value read through composer.consume(r1_2.a), converted
                // by successArgb.
                IconWithTint.Show(8, 6, successArgb(composer.consume(r1_2.a)), null, null, composer, painter)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val composer = p1 as i0_2
            val changed = p2 as Int
            if (composer.V(changed and 1, (changed and 3) != 2)) {
                o8_2.b("居住国を「日本」に設定して再起動",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val composer = p1 as i0_2
            val changed = p2 as Int
            if (composer.V(changed and 1, (changed and 3) != 2)) {
                o8_2.b("居住国を「日本以外」に設定して再起動",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val composer = p1 as i0_2
            val changed = p2 as Int
            if (composer.V(changed and 1, (changed and 3) != 2)) {
                o8_2.b("Featureフラグの変更をアプリ全体に反映します",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        7 -> {
            // Everything is read from p2; p1 is not used in this branch.
            val holder = p2 as g3.d_2
            val savedStates = holder.d
            val registries = holder.e
            val keys = registries.b
            val values = registries.c
            val metadata = registries.a
            // Visits every occupied slot of the registry table (8 control bytes per metadata word)
            // and stores each registry's saved values, dropping entries that saved nothing.
            val lastIndex = metadata.size - 2
            // lastIndex is metadata.size - 2, so the final metadata word is never scanned; a
            // metadata array of size 0 or 1 makes lastIndex negative, the loop is skipped and
            // savedStates is returned as it was.
            if (lastIndex >= 0) {
                var i = 0
                while (true) {
                    var slot = metadata[i]
                    // The test fails only when every byte of the word has its top bit set and its
                    // lowest bit clear, so no byte can mark an occupied slot and the word is
                    // skipped.
                    if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                        // count is 8 while i is below lastIndex and 7 when i equals it: with
                        // lastIndex = 1, i = 0 gives (-1).inv() = 0 and ushr 31 gives 0, so 8; i =
                        // 1 gives 0.inv() = -1, ushr 31 gives 1, so 7.
                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until count) {
                            // A slot counts as occupied when its low control byte is below 128,
                            // meaning its top bit is clear.
                            if ((0xffL and slot) < 128L) {
                                // Each metadata word covers 8 slots, so word i, byte j maps to
                                // slot i * 8 + j; for example, i = 2 and j = 3 give index 19 into
                                // both keys and values.
                                val index = (i shl 3) + j
                                val key = keys[index]
                                val map = (values[index] as g3.f_2).c()
                                // An empty result removes any earlier entry for the key instead of
                                // storing an empty map.
                                if (map.isEmpty()) {
                                    savedStates.remove(key)
                                } else {
                                    savedStates.put(key, map)
                                }
                            }
                            // Moves the next control byte into the low 8 bits for the following j.
                            slot = slot shr 8
                        }
                        // count drops below 8 only on the word at lastIndex, so the scan ends
                        // there.
                        if (count != 8) {
                            break
                        }
                    }
                    if (i == lastIndex) {
                        break
                    }
                    i++
                }
            }
            // Callers get null rather than an empty map when nothing was kept.
            if (savedStates.isEmpty()) null else savedStates
        }
        // Returns the second argument unchanged and ignores the first.
        8 -> p2
        9 -> {
            val scope = p1 as Scope
            // Each of the seven collaborators is resolved separately through scope.a; kinds 12,
            // 13, 14 and 16 to 19 show how they are built.
            DetailMapper(
                scope.a(SessionFetcher::class),
                scope.a(ServiceCalls::class),
                scope.a(RemoteApi::class),
                scope.a(AuthClient::class),
                scope.a(ApiGateway::class),
                scope.a(SyncRunner::class),
                scope.a(RouteRepository::class),
            )
        }
        // Takes exactly the same inputs as kind 11; only the constructed class differs.
        10 -> {
            val scope = p1 as Scope
            val apiConfig = scope.a(ApiConfig::class)
            val client = scope.a(io.ktor.client.HttpClient::class)
            // TextFetcher alone is resolved through scope.b, while the other three inputs use
            // scope.a.
            val textFetcher = scope.b(TextFetcher::class)
            val networkErrorReporter = scope.a(NetworkErrorReporter::class)
            HttpApiClient(client, textFetcher, networkErrorReporter, apiConfig.isDebugEnabled)
        }
        11 -> {
            val scope = p1 as Scope
            val apiConfig = scope.a(ApiConfig::class)
            val client = scope.a(io.ktor.client.HttpClient::class)
            val textFetcher = scope.b(TextFetcher::class)
            val networkErrorReporter = scope.a(NetworkErrorReporter::class)
            GraphQlClient(client, textFetcher, networkErrorReporter, apiConfig.isDebugEnabled)
        }
        12 -> {
            val scope = p1 as Scope
            // Needs the HttpApiClient built by kind 10 in addition to the plain HttpClient.
            SessionFetcher(
                scope.a(io.ktor.client.HttpClient::class),
                scope.b(TextFetcher::class),
                scope.a(HttpApiClient::class),
            )
        }
        13 -> {
            val scope = p1 as Scope
            // getValue throws NoSuchElementException if the NTIX key is absent, and the cast
            // throws if the stored value is not an ac.e_2; kinds 14 and 16 to 19 follow the same
            // pattern with their own keys.
            ServiceCalls(
                (scope.a(Map::class) as Map<Any, Any>).getValue(CameraMoveEvent.NTIX) as ac.e_2,
                scope.a(GraphQlClient::class),
            )
        }
        14 -> {
            val scope = p1 as Scope
            RemoteApi(
                (scope.a(Map::class) as Map<Any, Any>).getValue(CameraMoveEvent.BFF) as ac.e_2,
                scope.a(GraphQlClient::class),
            )
        }
        15 -> {
            // Uses neither argument, so the client depends only on fixed settings.
            val block = ComposeFunction(22)
            val config = RouteHolder()
            // The defaults for handler and count are set before the block runs, so any values the
            // block assigns replace them.
            config.handler = TicketActionLambda(9)
            config.count = 10
            block.invoke(config)
            // RouteClient receives the same config object, after the block has finished with it.
            RouteClient(config)
        }
        16 -> {
            val scope = p1 as Scope
            AuthClient(
                (scope.a(Map::class) as Map<Any, Any>).getValue(CameraMoveEvent.RDBS) as ac.e_2,
                scope.a(GraphQlClient::class),
            )
        }
        17 -> {
            val scope = p1 as Scope
            ApiGateway(
                (scope.a(Map::class) as Map<Any, Any>).getValue(CameraMoveEvent.COL) as ac.e_2,
                scope.a(GraphQlClient::class),
            )
        }
        18 -> {
            val scope = p1 as Scope
            SyncRunner(
                (scope.a(Map::class) as Map<Any, Any>).getValue(CameraMoveEvent.IVC) as ac.e_2,
                scope.a(GraphQlClient::class),
            )
        }
        19 -> {
            val scope = p1 as Scope
            RouteRepository(
                (scope.a(Map::class) as Map<Any, Any>).getValue(CameraMoveEvent.NESS) as ac.e_2,
                scope.a(GraphQlClient::class),
            )
        }
        20 -> {
            val scope = p1 as Scope
            val apiConfig = scope.a(ApiConfig::class)
            val baseUrl = apiConfig.restBaseUrl
            val headerProvider = scope.a(TokenPair::class)
            val karteErrorReporter = scope.a(RequestErrorLogger::class)
            val isDebugEnabled = apiConfig.isDebugEnabled
            val engine = scope.a(io.ktor.client.engine.HttpClientEngine::class)
            val block = HttpClientSetup(baseUrl, karteErrorReporter, headerProvider, isDebugEnabled)
            val config = io.ktor.client.HttpClientConfig<io.ktor.client.engine.HttpClientEngineConfig>()
            // HttpClientSetup fills the empty config with the base URL, error logger, header
            // provider and debug flag before the client is created from it and the engine resolved
            // from the scope.
            block.invoke(config)
            io.ktor.client.HttpClient(engine, config)
        }
        21 -> {
            val scope = p1 as Scope
            val apiConfig = scope.a(ApiConfig::class)
            val ntixHeaders = scope.a(TokenPair::class)
            val ntixReporter = scope.a(RequestErrorLogger::class)
            val isDebugEnabled = apiConfig.isDebugEnabled
            // Each endpoint gets its own TokenPair and RequestErrorLogger lookup, while all six
            // share one isDebugEnabled read once from ApiConfig.
            val ntix = Pair(CameraMoveEvent.NTIX,
                createApiClient(apiConfig.ntixEndPointUrl, ntixReporter, ntixHeaders, isDebugEnabled))
            val bffHeaders = scope.a(TokenPair::class)
            val bff = Pair(CameraMoveEvent.BFF,
                createApiClient(apiConfig.bffEndPointUrl, scope.a(RequestErrorLogger::class), bffHeaders, isDebugEnabled))
            val rdbsHeaders = scope.a(TokenPair::class)
            val rdbs = Pair(CameraMoveEvent.RDBS,
                createApiClient(apiConfig.rdbsEndPointUrl, scope.a(RequestErrorLogger::class), rdbsHeaders, isDebugEnabled))
            val colHeaders = scope.a(TokenPair::class)
            val col = Pair(CameraMoveEvent.COL,
                createApiClient(apiConfig.colEndPointUrl, scope.a(RequestErrorLogger::class), colHeaders, isDebugEnabled))
            val ivcHeaders = scope.a(TokenPair::class)
            val ivc = Pair(CameraMoveEvent.IVC,
                createApiClient(apiConfig.ivcEndPointUrl, scope.a(RequestErrorLogger::class), ivcHeaders, isDebugEnabled))
            val nessHeaders = scope.a(TokenPair::class)
            val ness = Pair(CameraMoveEvent.NESS,
                createApiClient(apiConfig.nessEndPointUrl, scope.a(RequestErrorLogger::class), nessHeaders, isDebugEnabled))
            // The keys here must match the keys looked up by kinds 13, 14 and 16 through 19, or
            // getValue throws for a missing key.
            mapOf(ntix, bff, rdbs, col, ivc, ness)
        }
        22 -> {
            val composer = p1 as i0_2
            // Ignores p2 and hands the web-view content to compose with the composer from p1;
            // kinds 24 and 25 do the same with their own content.
            composer.compose { WebViewScreens.ShowWebViewContent() }
            Unit
        }
        23 -> {
            val composer = p1 as i0_2
            val changed = p2 as Int
            // Emits nothing; its only effect is skipToGroupEnd when V returns false, and kinds 27
            // and 28 and the else branch are identical to it.
            if (!composer.V(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val composer = p1 as i0_2
            composer.compose { LoadingIndicator() }
            Unit
        }
        25 -> {
            val composer = p1 as i0_2
            composer.compose { CountryCodeGuide() }
            Unit
        }
        // Ignores p1 and returns the current value of a.g on the g1_2 passed as p2.
        26 -> (p2 as g1_2).a.g.value
        27 -> {
            val composer = p1 as i0_2
            val changed = p2 as Int
            if (!composer.V(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val composer = p1 as i0_2
            val changed = p2 as Int
            if (!composer.V(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val composer = p1 as i0_2
            val changed = p2 as Int
            if (!composer.V(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
