package app.reserve

import android.net.Uri
import app.banner.LinkInfo
import app.banner.LinkKind

/** An external app opened by its package name; its label is the app's store page, opened when it is not installed. */
class DetailArgument(private val packageName: String) : LinkInfo {
    override fun getUri(): Uri? = null
    override fun getPackageName(): String = packageName
    override fun getKind(): LinkKind = LinkKind.PACKAGE_NAME
    override fun getLabel(): String = "market://details?id=$packageName"
}
