package app.banner

import android.net.Uri

/** A link that opens another app: its uri, package, kind and label (the store URL when the app is missing). */
interface LinkInfo {
    fun getUri(): Uri?
    fun getPackageName(): String?
    fun getKind(): LinkKind
    fun getLabel(): String
}

enum class LinkKind { URI, PACKAGE_NAME }
