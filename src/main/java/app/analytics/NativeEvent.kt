/*
 * Builds analytics events through four constructors, each handing an event name and a parameter
 * map to the Event superclass. The constructors differ only in how they get the name and build the
 * map: from a subscribe flag and token, from visitor ids, from a message action, or as given.
 */
package app.analytics

import analytics.events.Event
import analytics.events.EventName
import analytics.events.MessageAction
import events.NativeEventName
import analytics.events.VisitorIdsUpdater
import tracking.mergeParams

class NativeEvent : Event {

    constructor(
        subscribe: Boolean,
        fcmToken: String?
    ) : super(PluginEventName.PluginNativeAppIdentify, identifyParams(subscribe, fcmToken))

    constructor(cpid: String? = null, ytag: String? = null) : super(
        NativeEventName.NativeAppRenewVisitorId,
        mergeParams(null, VisitorIdsUpdater(cpid, ytag, 1))
    )

    /**
     * The event name comes from the action, and the caller's params are merged with a visitor-id
     * updater built from the campaign and shorten ids.
     */
    constructor(
        type: MessageAction,
        campaignId: String,
        shortenId: String,
        params: Map<String, Any?>?
    ) : super(type.eventName, mergeParams(params, VisitorIdsUpdater(campaignId, shortenId, 0)))

    constructor(eventName: EventName, params: MutableMap<String, Any?>) : super(
        eventName = eventName,
        params = params
    )

    private companion object {
        fun identifyParams(subscribe: Boolean, fcmToken: String?) = mutableMapOf<String, Any?>(
            "subscribe" to subscribe,
        ).apply {
            // The fcm_token key is added only when a token is given, so a null token leaves the
            // map holding just subscribe.
            if (fcmToken != null) this["fcm_token"] = fcmToken
        }
    }
}
