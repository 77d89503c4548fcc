/*
 * Adds nothing to NavDecorator; it passes the content function and the composable lambda straight
 * to the superclass.
 */
package app.paging;

import app.dispatch4.ComposableLambda;
import app.navigation3.NavDecorator;

import kotlin.jvm.functions.Function1;

public final class PagedSourceAdapter extends NavDecorator {
    public PagedSourceAdapter(Function1 content, ComposableLambda function) {
        super(content, function);
    }
}
