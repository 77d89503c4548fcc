// web.RequestHook: a web client's request hook under its renamed name (the user agent to send and the URL to redirect
// to), which app.hilt.ext.UrlConnectionStack implements answering neither; only the members it overrides.
package web;

public interface RequestHook {
    String getUserAgent();

    String getRedirectUrl(String first, String second);
}
