// app.events.EventListener: an SDK's event callback under its renamed name, which app.hilt.ext.UrlConnectionStack
// implements with empty bodies (a named event with a value, and the start); no served interface of that form is known.
package app.events;

public interface EventListener {
    void onEvent(String name, long value);

    void onStart();
}
