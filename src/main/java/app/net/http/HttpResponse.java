/*
 * Holds an HTTP status code, headers and body as final fields, with a 2xx success check and a
 * readable string form.
 */
package app.net.http;

import animation.CommonHelpers;

import java.util.Map;

public class HttpResponse {
    public final int statusCode;
    public final Map headers;
    public final String body;

    /**
     * Body comes before headers in the parameters, unlike the field order.
     */
    public HttpResponse(int statusCode, String body, Map headers) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    // True for any 2xx status code.
    public final boolean isSuccess() {
        int statusCode = this.statusCode;
        // Both bounds are inclusive: 200 and 299 pass, while 199 and 300 fail.
        return 200 <= statusCode && 299 >= statusCode;
    }

    @Override
    public final String toString() {
        // The builder holds the code and headers, and the body and closing text are handed to
        // CommonHelpers.appendAndBuild.
        return CommonHelpers.appendAndBuild(new StringBuilder("Response{code=").append(statusCode).append(", headers=").append(headers).append(", body='"),
                body, "'}");
    }
}
