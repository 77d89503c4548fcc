// com.android.volley.toolbox.e_2: Volley's HurlStack.UrlConnectionInputStream (the response body, which disconnects
// its connection when closed) under its renamed name; the kind argument picks nothing.
package com.android.volley.toolbox;

import java.net.HttpURLConnection;

public final class e_2 extends HurlStack.UrlConnectionInputStream {
    public e_2(HttpURLConnection connection, int kind) {
        super(connection);
    }
}
