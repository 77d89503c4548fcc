/*
 * Declares the interface, an Android IInterface, through which measurement calls are made. Most of
 * its methods take the caller's AppMetadata to identify the app. A few instead take plain appId,
 * origin or name strings. Property queries return raw, untyped Lists.
 */
package app.concurrent;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {
    String getAppIdentifier(AppMetadata metadata);

    List getConditionalUserProperties(String appId, String name, AppMetadata metadata);

    List getUserProperties(String appId, String origin, String name, boolean include);

    List getUserPropertiesForApp(String origin, String name, boolean include, AppMetadata metadata);

    void logEventBatch(EventParcel event, AppMetadata metadata);

    /**
     * Unlike most methods here, this one names the app with a plain appId string rather than
     * AppMetadata, and returns raw bytes.
     */
    byte[] computeBundleHash(EventParcel event, String appId);

    void setConsent(ChannelState state, AppMetadata metadata);

    void startSession(AppMetadata metadata);

    void setDefaultEventParameters(Bundle bundle, AppMetadata metadata);

    void registerEventListener(AppMetadata metadata, Bundle bundle, EventCallback callback);

    void unregisterEventListener(AppMetadata metadata);

    /**
     * Every argument is a plain value; no AppMetadata is passed.
     */
    void recordUserEvent(long time, String name, String origin, String appId);

    void resetAnalyticsData(AppMetadata metadata);

    AppInstanceIdParcel getAppInstanceId(AppMetadata metadata);

    void storeUserProperty(Measurement property, AppMetadata metadata);

    void disconnectConsent(AppMetadata metadata);

    void onAppForeground(AppMetadata metadata);

    void endSession(AppMetadata metadata);

    void fetchMeasurementConfig(AppMetadata metadata, DefaultEventParcel defaults, ResultCallback resultCallback);

    void uploadPendingBatches(AppMetadata metadata);

    /**
     * This query and getUserProperties are the only List-returning methods that take no
     * AppMetadata.
     */
    List queryConditionalProperties(String appId, String origin, String name);

    void setUserPropertyMetadata(AppMetadata metadata, TimeSpan timeSpan);
}
