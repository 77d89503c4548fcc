/*
 * Copies a picked image into a local file on the IO dispatcher, then appends that file's URI to
 * imageLinks.
 */
package zallato.`fun`.myroute.viewmodel

import android.content.Context
import android.net.Uri
import common.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MemoCreationViewModel.attachImage(context: Context, uri: Uri) {
    val file = withContext(Dispatchers.IO) {
        copyUriToFile(context, uri)
    }
    val newImageUri = FileUtils.getUriForFile(context, file).toString()
    val oldImageLinks = imageLinks.value

    // Registered before the emit, so the new link already maps to its file.
    imageFiles[newImageUri] = file
    imageLinks.emit(oldImageLinks + listOf(newImageUri))
}
