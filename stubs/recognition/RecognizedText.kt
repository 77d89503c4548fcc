// recognition.RecognizedText: the text recognizer's result element (its text, bounding box, lines and language), as
// calendar.flags.FlagFactory builds it from a TextElement parcel and app/mycollection/DispatchLambda.kt reads its text.
package recognition

import android.graphics.Rect

class RecognizedText(val text: String?, val bounds: Rect?, val lines: List<*>?, val language: String?)
