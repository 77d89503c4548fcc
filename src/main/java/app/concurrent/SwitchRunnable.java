/*
 * One Runnable whose mode selects the job. Modes 0 and 1 read a setting for the current app into a
 * shared AtomicReference and notify on that reference, so a thread waiting on its monitor can
 * collect the value. Any other mode passes the reference to the device usage adapter together with
 * a request built for the SGTM client.
 */
package app.concurrent;

import com.google.android.gms.internal.ads.qc_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchRunnable implements Runnable {
    public final AtomicReference result;
    public final int mode;
    public final AppSessionController service;

    public SwitchRunnable(AppSessionController service, AtomicReference atomicReference, int mode) {
        this.mode = mode;
        // Every mode stores the same two values. Only mode 2 skips the null check on the service.
        switch (mode) {
            case 1:
                this.result = atomicReference;
                Objects.requireNonNull(service);
                this.service = service;
                break;
            case 2:
                this.service = service;
                this.result = atomicReference;
                break;
            default:
                this.result = atomicReference;
                Objects.requireNonNull(service);
                this.service = service;
                break;
        }
    }

    @Override
    public final void run() {
        int i = this.mode;
        switch (i) {
            case 0:
                AtomicReference atomicReference = this.result;
                // set and notify run while holding the reference's monitor, which notify requires.
                // The finally wakes the waiter even when reading the setting throws; in that case
                // the reference keeps its old value.
                synchronized (atomicReference) {
                    try {
                        AppController controller = (AppController) service.controller;
                        AnalyticsRepository settings = controller.settings;
                        atomicReference.set(settings.getSetting(controller.appInfo().getAppId(), CampaignRequest.settingKey));
                    } finally {
                        atomicReference.notify();
                    }
                }
                break;
            case 1:
                AtomicReference atomicReference2 = this.result;
                synchronized (atomicReference2) {
                    try {
                        AppController controller2 = (AppController) service.controller;
                        AnalyticsRepository settings2 = controller2.settings;
                        // Same steps as mode 0, but the value comes from getSettingValue with the
                        // value key.
                        atomicReference2.set(settings2.getSettingValue(controller2.appInfo().getAppId(), CampaignRequest.valueKey));
                    } finally {
                        atomicReference2.notify();
                    }
                }
                break;
            default:
                ChangeDeviceUsageAdapter adapter = ((AppController) service.controller).deviceUsageAdapter();
                DefaultEventParcel eventParcel = DefaultEventParcel.create(LocationRepository.SGTM_CLIENT);
                AtomicReference atomicReference3 = this.result;
                // Both adapter checks run before buildMetadata and enqueue, so a failed check
                // throws before any request is built.
                adapter.checkOnWorkerThread();
                adapter.checkInitialized();
                adapter.enqueue(new qc_2(adapter, atomicReference3, adapter.buildMetadata(false), eventParcel, 10));
                break;
        }
    }
}
