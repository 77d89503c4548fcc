/*
 * Acts as a flow collector whose emit behaviour is picked by an integer label. Each label casts
 * the incoming value to one expected type, derives one result from it and emits that to
 * downstream. Label 0 turns layout constraints into an image size, and labels 1 to 5 read or check
 * memo creation state. The remaining labels reshape query, list, widget and article data, or pass
 * a Boolean through.
 */
package app.coil.compose

import androidx.compose.ui.unit.Constraints
import app.db.SearchHistory
import imagesize.ImageSize
import imagesize.PixelDimension
import imagesize.UndefinedDimension
import zallato.`fun`.myroute.entity.Memo
import kotlinx.coroutines.flow.FlowCollector
import app.memo2.MemoCreationUiState
import place.toPlace
import app.model.SpotArticle
import app.coroutines.ExceedLimitError
import validation.InvalidUrlError
import widget.MemoWidgetEntity
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.regex.Pattern

/**
 * Maps each value it receives and forwards the result to [downstream];
 * [label] selects which mapping is applied.
 */
class SuspendStepInvoker(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val label: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (label) {
            0 -> {
                val constraints = value as Constraints
                // Zero-sized constraints give no size, so nothing is emitted for them.
                val size = if (constraints.maxWidth == 0 || constraints.maxHeight == 0) {
                    null
                } else {
                    ImageSize(
                        if (constraints.hasBoundedWidth) PixelDimension(constraints.maxWidth) else UndefinedDimension,
                        if (constraints.hasBoundedHeight) PixelDimension(constraints.maxHeight) else UndefinedDimension,
                    )
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
            1 -> {
                downstream.emit((value as MemoCreationUiState).url)
            }
            2 -> {
                val url = (value as MemoCreationUiState).url
                // Stays null when the URL is empty or passes either check, so downstream receives
                // null when there is no error.
                var error: Any? = null
                if (url.length != 0) {
                    if (url.length > 4096) {
                        error = ExceedLimitError()
                    } else {
                        val matcher = Pattern.compile("\\b(https?|http?)://[-A-Z0-9+&@#/%?=~_|!:,.;]*[-A-Z0-9+&@#/%=~_|]")
                            .matcher(url)
                        // A string the pattern rejects is still accepted if java.net.URL parses it
                        // and converts it to a URI; only a parse failure sets InvalidUrlError.
                        if (!matcher.matches()) {
                            try {
                                URL(url).toURI()
                            } catch (e: MalformedURLException) {
                                error = InvalidUrlError
                            } catch (e: URISyntaxException) {
                                error = InvalidUrlError
                            }
                        }
                    }
                }
                downstream.emit(error)
            }
            3 -> {
                downstream.emit((value as MemoCreationUiState).title)
            }
            4 -> {
                // Emits true once the title passes 100 characters; a title of exactly 100 yields
                // false.
                downstream.emit((value as MemoCreationUiState).title.length > 100)
            }
            5 -> {
                // Same rule for content, with a limit of 400 characters.
                downstream.emit((value as MemoCreationUiState).content.length > 400)
            }
            6 -> {
                // A null history entry emits null rather than failing the cast.
                downstream.emit((value as SearchHistory?)?.query)
            }
            7 -> {
                // Keeps at most the first six elements; a shorter list passes through whole.
                downstream.emit((value as List<*>).take(6))
            }
            8 -> {
                // Each widget entity becomes a Memo whose image list holds exactly its one
                // imageUrl.
                val memos = (value as List<MemoWidgetEntity>).map { entity ->
                    Memo(
                        id = entity.id,
                        title = entity.title,
                        imageUrls = listOf(entity.imageUrl),
                        content = entity.content,
                    )
                }
                downstream.emit(memos)
            }
            9 -> {
                downstream.emit((value as List<SpotArticle>).map { it.toPlace() })
            }
            else -> {
                downstream.emit(value as Boolean)
            }
        }
    }
}
