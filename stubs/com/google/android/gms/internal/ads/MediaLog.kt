// o60_2: the media player's warning log (l = warn with tag and message), handed to android.util.Log.
package com.google.android.gms.internal.ads

object o60_2 {
    @JvmStatic fun l(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}
