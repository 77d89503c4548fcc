/*
 * Adapts ad SDK callbacks in one of two modes, fixed by the constructor used. Mode 0 passes the
 * stored string to a callback when the ad is clicked. On a failed load it sets the BooleanSink to
 * true and records an AdmobException; it ignores other events. Mode 1 relays each event under a
 * private lock to whatever AdEventListener is in delegate. Before a load or failure event, it also
 * refreshes the ad view's response info.
 */
package app.editor

import android.os.RemoteException
import com.google.android.gms.internal.ads.sm_2
import com.google.firebase.perf.metrics.h_2
import gd.AdEventListener
import gd.AdLoadError
import zallato.AdmobException
import app.gateway.AdViewCore
import app.gateway.InfoHolder
import nd.RemoteAdManager
import nd.RemoteInfo
import runtime.snapshot.BooleanSink
import app.ui8.getDefaultConfig

// mode 0: 広告タップ・読み込み失敗を通知する / mode 1: lock の下で delegate に転送する
class ForwardingAdListener : AdEventListener {

    /**
     * Holds 0 or 1, set by the constructor that ran; every callback branches on it.
     */
    val mode: Int
    /**
     * In mode 1 this holds the AdViewCore; in mode 0 it holds the string handed to the click
     * callback.
     */
    val payload: Any?
    val lock: Any?
    var delegate: Any? = null

    /**
     * Mode 1: delegate starts as null, so events are dropped until a listener is assigned, and the
     * new Any() is only a monitor.
     */
    constructor (
        adView: AdViewCore?
    ): super() {
        this.mode = 1
        this.payload = adView
        this.lock = Any()
    }

    /**
     * Mode 0: the lock field carries the BooleanSink, so in this mode nothing synchronizes on it.
     */
    constructor (
        loadFailed: BooleanSink?,
        delegate: Function1<String, Unit>?,
        payload: String?
    ): super() {
        this.mode = 0
        this.lock = loadFailed
        this.delegate = delegate
        this.payload = payload
    }

    override fun onAdClicked() {
        when (mode) {
            0 -> (this.delegate as Function1<String?, Unit>).invoke(this.payload as String?)
            else -> synchronized(lock!!) {
                val loadedAd = this.delegate as AdEventListener?
                if (loadedAd != null) {
                    loadedAd.onAdClicked()
                }
            }
        }
    }

    override fun onAdClosed() {
        when (mode) {
            1 -> synchronized(lock!!) {
                val loadedAd = this.delegate as AdEventListener?
                if (loadedAd != null) {
                    loadedAd.onAdClosed()
                }
            }
            else -> {}
        }
    }

    override fun onAdFailedToLoad(loadAdError: AdLoadError?) {
        when (mode) {
            0 -> {
                val error = loadAdError!!
                (this.lock as BooleanSink).setValue(true)
                h_2.l(*arrayOf<Any>())
                // The recorded exception carries the load error's message.
                getDefaultConfig().recordException(AdmobException(error.message))
            }
            else -> {
                // The response info is stored before the delegate hears of the failure, so it is
                // already in place when the listener runs.
                updateResponseInfo()

                synchronized(lock!!) {
                    val loadedAd = this.delegate as AdEventListener?
                    if (loadedAd != null) {
                        loadedAd.onAdFailedToLoad(loadAdError)
                    }
                }
            }
        }
    }

    override fun onAdImpression() {
        when (mode) {
            1 -> synchronized(lock!!) {
                val loadedAd = this.delegate as AdEventListener?
                if (loadedAd != null) {
                    loadedAd.onAdImpression()
                }
            }
            else -> {}
        }
    }

    override fun onAdLoaded() {
        when (mode) {
            1 -> {
                updateResponseInfo()

                synchronized(lock!!) {
                    val loadedAd = this.delegate as AdEventListener?
                    if (loadedAd != null) {
                        loadedAd.onAdLoaded()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onAdOpened() {
        when (mode) {
            1 -> synchronized(lock!!) {
                val loadedAd = this.delegate as AdEventListener?
                if (loadedAd != null) {
                    loadedAd.onAdOpened()
                }
            }
            else -> {}
        }
    }

    /**
     * Only mode-1 branches call this, because they are the only ones where payload is an
     * AdViewCore. With no remote, or when fetchInfo throws RemoteException, null is passed to
     * setInfo.
     */
    private fun updateResponseInfo() {
        val adView = this.payload as AdViewCore
        val infoHolder = adView.infoHolder as InfoHolder
        val remote = adView.remote as RemoteAdManager?
        var info: RemoteInfo? = null
        if (remote != null) {
            try {
                info = remote.fetchInfo()
            } catch (e: RemoteException) {
                sm_2.u("#007 Could not call remote method.", e)
            }
        }
        infoHolder.setInfo(info)
    }
}
