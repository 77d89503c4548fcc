/*
 * Keeps one process-wide AdMobAdConfigs in a mutable static field and wraps Jsoup parsing of an
 * HTML string into a Document.
 */
package app.ui7

import ads.admob.AdMobAdConfigs
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class HtmlParser {
    companion object {
        @JvmField
        var units: AdMobAdConfigs? = null

        @JvmStatic
        fun parse(html: String): Document = Jsoup.parse(html)

        @JvmStatic
        fun setUnits(units: AdMobAdConfigs) {
            this.units = units
        }

    }
}
