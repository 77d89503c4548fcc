/*
 * Hands copying of the content behind a URI into a file to FileUtils.
 */
package zallato.`fun`.myroute.viewmodel

import android.content.Context
import android.net.Uri
import common.FileUtils

internal fun copyUriToFile(context: Context, uri: Uri) = FileUtils.createFileFromUri(context, uri)
