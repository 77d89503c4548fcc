package notice;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/** Tells the support site's inquiry page by its URL (the support web page's view model asks it of each page). */
public final class SupportUrlPatterns implements Function1<String, Boolean> {
    // pattern of the support inquiry page URL
    private static final Regex INQUIRY_PAGE;

    static {
        // A malformed pattern would throw here, when the class first initializes.
        INQUIRY_PAGE = new Regex("https://([a-zA-Z0-9-]+\\.)*travelhelp\\.example(/[^/?#]+)*/support(/[a-zA-Z]{2,3}(-[A-Za-z]{2,4})?)?/inquire\\.html([?#].*)?", RegexOption.IGNORE_CASE);
    }

    @Override
    public Boolean invoke(String url) {
        return INQUIRY_PAGE.matches(url);
    }
}
