/*
 * Creates one shared initialization future under the provider's lock on first use, then maps its
 * result through attach on the direct executor so each caller receives its own attached result.
 */
package app.ui7

import android.content.Context

import com.google.common.util.concurrent.ListenableFuture

/**
 * 共有インスタンスの準備完了を受け取る Future を取得する.
 *
 * @param context アプリケーションのコンテキスト
 */
fun getDataStore(context: Context): ListenableFuture<*> {
    val provider = SharedProvider.instance
    // 初期化用の Future は最初の呼び出しで一度だけ作る
    val future = synchronized(provider.lock) {
        var pending = provider.pendingFuture
        if (pending == null) {
            // Only the first caller's context reaches ProviderInitializer; later callers reuse the
            // stored future, but each still passes its own context to attach.
            val initializer = ProviderInitializer(context)
            pending = createCallbackFuture { completer -> provider.initialize(initializer, completer) }
            provider.pendingFuture = pending
        }
        pending
    }
    return FutureUtils.transform(
        future,
        { provider.attach(context, it) },
        ExecutorUtils.directExecutor()
    )
}
