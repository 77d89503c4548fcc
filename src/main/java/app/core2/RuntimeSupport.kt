/*
 * Holds process-wide helpers: encoding an OkHttp protocol list as length-prefixed bytes without
 * HTTP/1.0, starting and stopping the single Koin application kept in KoinGlobal, and detecting
 * the Dalvik VM. Both start and stop lock on KoinGlobal, and start closes any running application
 * before it creates a new one.
 */
package app.core2

import app.analytics3.RequestErrorLogger
import okio.Buffer
import app.di5.TextFetcher
import app.di5.TokenPair
import app.koin.KoinGlobal
import app.di3.KoinModuleSetup
import app.shared.ErrorHandlerHolder
import api.routing.ApiConfig
import org.koin.core.KoinApplication
import okhttp3.Protocol
import org.koin.core.error.KoinApplicationAlreadyStartedException
import java.util.ArrayList

fun filterProtocols(protocols: List<Protocol>): ArrayList<String> {
    // Filtering compares by identity, which works because Protocol values are enum constants.
    val filtered = ArrayList(protocols.filter { it !== Protocol.HTTP_1_0 })
    val strings = filtered.mapTo(ArrayList<String>(filtered.size)) { it.toString() }
    return strings
}

fun encodeProtocols(protocols: List<Protocol>): ByteArray {
    val result = Buffer()
    for (protocol in filterProtocols(protocols)) {
        // Each entry is its length as a UTF-8 code point followed by its text, so "h2" becomes
        // 0x02 'h' '2'; lengths below 128 take one byte.
        result.writeUtf8CodePoint(protocol.length)
        result.writeUtf8(protocol)
    }
    return result.readByteArray(result.size)
}

fun stopKoin() {
    synchronized(KoinGlobal) {
        KoinGlobal.koinApplication?.close()
        KoinGlobal.koinApplication = null
    }
}

fun startKoinApp(
    apiConfig: ApiConfig,
    headerProvider: TokenPair,
    karteErrorReporter: RequestErrorLogger,
    networkErrorReporter: ErrorHandlerHolder,
    textFetcher: TextFetcher
) {
    if (KoinGlobal.koinApplication != null) {
        app.core2.stopKoin()
    }
    val appDeclaration = KoinModuleSetup(
        textFetcher = textFetcher,
        apiConfig = apiConfig,
        tokenPair = headerProvider,
        requestErrorLogger = karteErrorReporter,
        errorHandlerHolder = networkErrorReporter
    )
    synchronized(KoinGlobal) {
        val koinApplication = KoinApplication.init()
        // The earlier check outside the lock only stops a running app, while this recheck throws
        // if another thread set one in the meantime.
        if (KoinGlobal.koinApplication != null) {
            throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
        }
        KoinGlobal.koinApplication = koinApplication.a
        appDeclaration.invoke(koinApplication)
        koinApplication.a.start()
    }
}

fun isDalvikVm(): Boolean {
    return "Dalvik" == System.getProperty("java.vm.name")
}
