// installlisteners: stand-in for the listener of a failed optional module install request (Play services); no module is installed here.
package installlisteners

fun interface InstallFailureListener {
    fun onModuleInstallFailed(e: Exception)
}
