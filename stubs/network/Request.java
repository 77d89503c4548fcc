// network.Request: the HTTP request that app.hilt.ext.UrlConnectionStack's performRequest sends (Volley's Request,
// whose header and body reads throw a checked error that the caller doesn't declare): only the members it reads.
package network;

import java.util.Map;

public abstract class Request {
    public abstract String getUrl();

    public abstract Map<String, String> getHeaders();

    public abstract int getMethod();

    public abstract byte[] getPostBody();

    public abstract byte[] getBody();

    public abstract String getBodyContentType();

    public abstract int getTimeoutMs();
}
