/*
 * Moves a file with NIO, replacing any existing target, and returns false instead of throwing when
 * an IOException occurs.
 */
package app.core2

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

fun File.moveFileUsingNio(toFile: File): Boolean {
    return try {
        Files.move(
            toPath(),
            toFile.toPath(),
            StandardCopyOption.REPLACE_EXISTING
        )
        true
    } catch (e: IOException) {
        false
    }
}
