package notice;

import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class SupportUrlPatterns {
    // pattern of the support inquiry page URL; compiled but not kept
    static {
        // A malformed pattern would throw here, when the class first initializes.
        new Regex("https://([a-zA-Z0-9-]+\\.)*travelhelp\\.example(/[^/?#]+)*/support(/[a-zA-Z]{2,3}(-[A-Za-z]{2,4})?)?/inquire\\.html([?#].*)?", RegexOption.IGNORE_CASE);
    }
}
