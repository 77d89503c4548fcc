/*
 * When invoked, closes the reader held in the ref, if any, and swallows any Throwable thrown by
 * the close.
 */
package app.multipart

import kotlin.jvm.internal.Ref
import r70.j_2

class MultipartCloseAction(

    val sourceRef: Ref.ObjectRef<MultipartReader?>

) : suspend (j_2<*>, Throwable?) -> Unit {

    override suspend fun invoke(collector: j_2<*>, cause: Throwable?) {
        try {

            // Closing the reader on completion

            sourceRef.element?.close()

        } catch (ignored: Throwable) {
        }
    }
}
