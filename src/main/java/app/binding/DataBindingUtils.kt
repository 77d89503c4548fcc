/*
 * Keeps one observer slot of a ViewDataBinding matched to the Flow passed to setListener. The
 * slot's listener is unregistered when the value is null, left alone when it already targets that
 * same instance, and otherwise replaced through registerTo with the shared sentinel.
 * isRegisteringObserver stays true for the whole step and is cleared in finally, so it resets even
 * if unregister or registerTo throws.
 */
package app.binding

import kotlinx.coroutines.flow.Flow
import app.gesture.state.CertificateInfoAdapter

abstract class DataBindingUtils {
    // Only enters and leaves this instance's monitor; the flag is not used.
    open fun invalidateAll(flag: Int) {
        synchronized(this) {
            return
        }
    }

    companion object {
        @JvmField
        val sentinel = CertificateInfoAdapter(17)

        @JvmStatic
        fun setListener(viewDataBinding: ViewDataBinding, listenerStorage: Int, value: Flow<*>?) {
            viewDataBinding.isRegisteringObserver = true
            try {
                val sentinel = DataBindingUtils.sentinel
                val listener = viewDataBinding.localFieldObservers[listenerStorage]
                if (value == null) {
                    // 해제
                    if (listener != null) {
                        listener.unregister()
                    }
                } else {
                    // 설정
                    if (listener == null) {
                        viewDataBinding.registerTo(listenerStorage, value, sentinel)
                    } else if (listener.target !== value) { // 값이 변경되었을 떄
                        listener.unregister()
                        viewDataBinding.registerTo(listenerStorage, value, sentinel)
                    }
                }
            } finally {
                viewDataBinding.isRegisteringObserver = false
            }
        }
    }
}
