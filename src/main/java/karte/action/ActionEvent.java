/*
 * Event type that only hands its HttpClient to the BaseEvent constructor.
 */
package karte.action;

import app.http.HttpClient;

public final class ActionEvent extends BaseEvent {

    public ActionEvent(final HttpClient httpClient) {
        super(httpClient);
    }
}
