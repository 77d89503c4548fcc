package app.di3

import api.routing.ApiConfig
import app.analytics3.RequestErrorLogger
import app.di5.TextFetcher
import app.di5.TokenPair
import app.shared.ErrorHandlerHolder
import org.koin.core.KoinApplication
import org.koin.dsl.module

/**
 * Koin application initialization function.
 * Koinアプリケーションの初期化関数。
 *
 * Registers the given instances as singletons and then applies the data and network modules.
 * 指定されたインスタンスをシングルトンとして登録し、その後データモジュールとネットワークモジュールを適用します。
 *
 * @see DataModule
 * @see NetworkModule
 */
class KoinModuleSetup(
    val textFetcher: TextFetcher,
    val apiConfig: ApiConfig,
    val tokenPair: TokenPair,
    val requestErrorLogger: RequestErrorLogger,
    val errorHandlerHolder: ErrorHandlerHolder
) : (KoinApplication) -> Unit {
    /**
     * Initializes Koin with the captured instances and modules.
     * 保持しているインスタンスとモジュールでKoinを初期化します。
     *
     * @param app The KoinApplication instance / KoinApplicationインスタンス
     */
    override fun invoke(app: KoinApplication) {
        app.modules(
            module {
                // Each definition returns the object captured at construction, so Koin never
                // creates these types and every lookup gets the instance passed in.
                single<ApiConfig> { apiConfig }
                single<TokenPair> { tokenPair }
                single<RequestErrorLogger> { requestErrorLogger }
                single<ErrorHandlerHolder> { errorHandlerHolder }
                single<TextFetcher> { textFetcher }
            }
        )
        // Loaded after the captured instances, so those five types are already registered when
        // these modules are applied.
        app.modules(DataModule.module, NetworkModule.module)
    }
}
