/*
 * A single Runnable that carries a kind code and two untyped operands. run switches on the kind to
 * do one of many unrelated deferred jobs: delivering measurement data, queueing work on adapters
 * and schedulers, completing tasks and continuations, loading the app set ID and ad preferences,
 * draining a reference queue, running a runnable one at a time, tagging a click URL, and putting a
 * request on a queue. Each case casts first and second to the types it expects. The constructor
 * used and the kind must therefore match what run casts, or run throws ClassCastException.
 */
package app.concurrent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.webkit.WebView;

import app.adclient.AdClientConfig;
import app.adclient.AdsStartup;
import app.adinternal.BrileRexRepository;
import app.adutil.AdPreferences;
import app.appset.AppSetIdentity;
import app.cardregistration.CustomTabsIntentBuilder;
import app.coroutines.PendingContinuation;
import app.coroutines.ThreadDispatcher;
import app.gateway.WorkItem;
import app.logging.LogManager;
import app.messaging.AppSetStorageException;
import app.messaging.MultiTypeHolder;
import app.references.TrackedReference;
import app.requests.QueuedRequest;
import app.requests.RequestDispatcher;
import app.scheduling.DelayedWorkRunner;
import app.support.TaskOrigin;
import app.tasks.CompletionSource;
import app.tasks.ContinuationTask;
import app.tasks.FailureCallback;
import app.tasks.FailureDispatch;
import app.tasks.ResultTask;
import app.webview.ClickTaggingBridge;

import com.google.android.gms.internal.ads.bf_2;
import com.google.android.gms.internal.ads.jr_2;
import com.google.android.gms.internal.ads.rh0;
import com.google.android.gms.internal.ads.sm_2;
import com.google.android.gms.internal.ads.zzavj;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskDispatcher implements Runnable {
    public final Object second;
    public final Object first;
    public final int kind;

    // The arguments are stored in reverse order: obj2 becomes first.
    public TaskDispatcher(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj2;
        this.second = obj;
    }

    // The flag only selects this argument order.
    public TaskDispatcher(int kind, Object obj, Object obj2, boolean marker) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The origin is not stored. This constructor always builds kind 1, with the adapter first and
     * the runnable second, as case 1 expects.
     */
    public TaskDispatcher(TaskOrigin origin, HoldAdapter holdAdapter, Runnable task) {
        this.kind = 1;
        this.first = holdAdapter;
        this.second = task;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // enabled starts true and is cleared only by case 0.
        boolean enabled = true;
        switch (i) {
            case 0: {
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService)this.second;
                PurchaseButtonAdapter buttonAdapter = appMeasurementDynamiteService.d.buttonAdapter;
                // The button adapter must be started before anything is delivered to it.
                AppController.requireStarted(buttonAdapter);
                AppController controller = appMeasurementDynamiteService.d;
                // A null enabledState counts as disabled. Only a non-null true leaves enabled set.
                if (controller.enabledState == null || !controller.enabledState.booleanValue()) {
                    enabled = false;
                }
                buttonAdapter.deliver((x6_2)this.first, enabled);
                return;
            }
            case 1: {
                HoldAdapter holdAdapter = (HoldAdapter)this.first;
                // The adapter's state is verified first, then the scheduler's thread check runs.
                // Only after both does the runnable join the pending list, which is created lazily
                // on first use.
                holdAdapter.verifyState();
                Runnable task = (Runnable)this.second;
                holdAdapter.scheduler().checkOnWorkerThread();
                if (holdAdapter.pendingRunnables == null) {
                    holdAdapter.pendingRunnables = new ArrayList<>();
                }
                holdAdapter.pendingRunnables.add(task);
                // processPending runs right away, so the runnable just added may execute inside
                // this call.
                holdAdapter.processPending();
                return;
            }
            case 2: {
                LogManager logManager = LogManager.instance();
                String tag = DelayedWorkRunner.TAG;
                WorkItem workItem = (WorkItem)this.first;
                // The item is logged by id before it goes to the runner's scheduler.
                logManager.log(tag, "Scheduling work " + workItem.id);
                ((DelayedWorkRunner)this.second).scheduler.schedule(workItem);
                return;
            }
            case 3: {
                ContinuationTask continuationTask = (ContinuationTask)this.second;
                Task task = (Task)this.first;
                // When task.k() returns true, the result task is cancelled and the continuation
                // never runs.
                if (task.k()) {
                    continuationTask.resultTask.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = continuationTask.continuation.then(task);
                }
                catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        continuationTask.resultTask.setException((Exception)e.getCause());
                        return;
                    }
                    continuationTask.resultTask.setException(e);
                    return;
                }
                catch (Exception e) {
                    continuationTask.resultTask.setException(e);
                    return;
                }
                // Reached only when the continuation returned normally, so its value, even null,
                // becomes the result.
                continuationTask.resultTask.setResult(result);
                return;
            }
            case 4: {
                FailureDispatch failureDispatch = (FailureDispatch)this.second;
                // The callback is read under the dispatch lock; if it has been cleared to null,
                // nothing is delivered.
                synchronized (failureDispatch.lock) {
                    FailureCallback callback = (FailureCallback)failureDispatch.callback;
                    if (callback != null) {
                        Exception exception = ((Task)this.first).getException();
                        // The task is expected to have failed, so a null exception is rejected
                        // before reaching the callback.
                        com.google.android.gms.common.internal.Preconditions.checkNotNull(exception);
                        callback.onFailure(exception);
                    }
                    return;
                }
            }
            case 5: {
                ResultTask resultTask = (ResultTask)this.first;
                try {
                    resultTask.setResult(((Callable)this.second).call());
                    return;
                }
                catch (Exception e) {
                    resultTask.setException(e);
                    return;
                }
                catch (Throwable throwable) {
                    // Other throwables, such as Errors, are wrapped in a RuntimeException before
                    // being recorded.
                    resultTask.setException(new RuntimeException(throwable));
                    return;
                }
            }
            case 6: {
                PendingContinuation continuation = (PendingContinuation)this.first;
                try {
                    // get blocks this thread until the future completes.
                    Object value = ((ListenableFuture)this.second).get();
                    Result.Companion companion = Result.Companion;
                    continuation.resumeWith(value);
                } catch (Throwable throwable) {
                    // A failed future's error comes wrapped, so the cause is unwrapped; a
                    // throwable with no cause is used as it is.
                    Throwable cause = throwable.getCause();
                    if (cause == null) {
                        cause = throwable;
                    }
                    // Cancellation cancels the continuation. Any other failure resumes it with a
                    // failure result that carries the cause.
                    if (throwable instanceof CancellationException) {
                        continuation.cancel(cause);
                        return;
                    } else {
                        Result.Companion companion = Result.Companion;
                        continuation.resumeWith(ResultKt.createFailure(cause));
                        return;
                    }
                }
                return;
            }
            case 7: {
                AdsStartup adsStartup = (AdsStartup)this.first;
                Context context = (Context)this.second;
                synchronized (adsStartup.lock) {
                    // Initialization runs under the startup object's lock, so it cannot overlap
                    // other work that holds the same lock.
                    adsStartup.initialize(context);
                }
                return;
            }
            case 8:
                ((PendingContinuation)this.second).resumeDirectly((ThreadDispatcher)this.first, Unit.INSTANCE);
                return;
            case 9: {
                MultiTypeHolder holder = (MultiTypeHolder)this.first;
                CompletionSource completion = (CompletionSource)this.second;
                Context context = (Context)holder.primary;
                String appSetId = MultiTypeHolder.getAppSetPreferences(context).getString("app_set_id", null);
                String appSetId2 = appSetId;
                // -1 marks that no use was ever recorded. It yields an expiry of -1, which any
                // current time exceeds, so a new ID is generated.
                long lastUsedTime = MultiTypeHolder.getAppSetPreferences(context).getLong("app_set_id_last_used_time", -1L);
                // A stored ID stays valid for 390 days after its last use.
                long expiry = ((lastUsedTime == -1L) ? -1L : lastUsedTime + 33696000000L);
                if (appSetId2 != null && System.currentTimeMillis() <= expiry) {
                    try {
                        // Reusing a stored ID records its use again. If that storage step fails,
                        // the completion fails and no ID is delivered.
                        MultiTypeHolder.recordAppSetIdUsage(context);
                    } catch (AppSetStorageException exception) {
                        completion.setFailure(exception);
                        return;
                    }
                } else {
                    // A fresh random UUID replaces a missing or expired ID. commit writes
                    // synchronously, and a false result is logged and then thrown as a storage
                    // failure.
                    appSetId2 = UUID.randomUUID().toString();
                    try {
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit().putString("app_set_id", appSetId2).commit()) {
                            String str = String.valueOf(context.getPackageName());
                            if (str.length() != 0) {
                                Log.e("AppSet", "Failed to store app set ID generated for App ".concat(str));
                            } else {
                                Log.e("AppSet", new String("Failed to store app set ID generated for App "));
                            }
                            throw new AppSetStorageException("Failed to store the app set ID.");
                        }
                        // The order is: store the ID, record its use, then store the creation
                        // time. A failure at a later step leaves the earlier writes in place.
                        MultiTypeHolder.recordAppSetIdUsage(context);
                        SharedPreferences preferences = context.getSharedPreferences("app_set_id_storage", 0);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!preferences.edit().putLong("app_set_id_creation_time", currentTimeMillis).commit()) {
                            String str2 = String.valueOf(context.getPackageName());
                            if (str2.length() != 0) {
                                Log.e("AppSet", "Failed to store app set ID creation time for App ".concat(str2));
                            } else {
                                Log.e("AppSet", new String("Failed to store app set ID creation time for App "));
                            }
                            throw new AppSetStorageException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetStorageException exception) {
                        completion.setFailure(exception);
                        return;
                    }
                }
                // Reached with either the reused or the newly stored ID.
                completion.setSuccess(new AppSetIdentity(appSetId2, 1));
                return;
            }
            case 10: {
                AdPreferences adPreferences = (AdPreferences)this.first;
                Context context = (Context)this.second;
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Every field is read under the preferences lock, and each read's default is the
                // field's current value. A missing key therefore keeps what the object already
                // held.
                synchronized (adPreferences.lock) {
                    adPreferences.preferences = sharedPreferences;
                    adPreferences.editor = editor;
                    NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    adPreferences.useHttps = adPreferences.preferences.getBoolean("use_https", adPreferences.useHttps);
                    adPreferences.contentUrlOptedOut = adPreferences.preferences.getBoolean("content_url_opted_out", adPreferences.contentUrlOptedOut);
                    adPreferences.contentUrlHashes = adPreferences.preferences.getString("content_url_hashes", adPreferences.contentUrlHashes);
                    adPreferences.gadIdless = adPreferences.preferences.getBoolean("gad_idless", adPreferences.gadIdless);
                    adPreferences.contentVerticalOptedOut = adPreferences.preferences.getBoolean("content_vertical_opted_out", adPreferences.contentVerticalOptedOut);
                    adPreferences.contentVerticalHashes = adPreferences.preferences.getString("content_vertical_hashes", adPreferences.contentVerticalHashes);
                    adPreferences.versionCode = adPreferences.preferences.getInt("version_code", adPreferences.versionCode);
                    String settingsJson = adPreferences.preferences.getString("app_settings_json", adPreferences.appSettings.e);
                    long lastUpdateMs = adPreferences.preferences.getLong("app_settings_last_update_ms", adPreferences.appSettings.f);
                    // The settings object is rebuilt from the stored JSON text and update time,
                    // falling back to the current settings' values.
                    adPreferences.appSettings = new jr_2(settingsJson, lastUpdateMs);
                    adPreferences.appLastBackgroundTimeMs = adPreferences.preferences.getLong("app_last_background_time_ms", adPreferences.appLastBackgroundTimeMs);
                    adPreferences.requestInSessionCount = adPreferences.preferences.getInt("request_in_session_count", adPreferences.requestInSessionCount);
                    adPreferences.firstAdRequestTimeMs = adPreferences.preferences.getLong("first_ad_req_time_ms", adPreferences.firstAdRequestTimeMs);
                    adPreferences.neverPoolSlots = adPreferences.preferences.getStringSet("never_pool_slots", adPreferences.neverPoolSlots);
                    adPreferences.displayCutout = adPreferences.preferences.getString("display_cutout", adPreferences.displayCutout);
                    adPreferences.appMeasurementNpa = adPreferences.preferences.getInt("app_measurement_npa", adPreferences.appMeasurementNpa);
                    adPreferences.sdAppMeasureNpa = adPreferences.preferences.getInt("sd_app_measure_npa", adPreferences.sdAppMeasureNpa);
                    adPreferences.sdAppMeasureNpaTimestamp = adPreferences.preferences.getLong("sd_app_measure_npa_ts", adPreferences.sdAppMeasureNpaTimestamp);
                    adPreferences.inspectorInfo = adPreferences.preferences.getString("inspector_info", adPreferences.inspectorInfo);
                    adPreferences.linkedDevice = adPreferences.preferences.getBoolean("linked_device", adPreferences.linkedDevice);
                    adPreferences.linkedAdUnit = adPreferences.preferences.getString("linked_ad_unit", adPreferences.linkedAdUnit);
                    adPreferences.gdprApplies = adPreferences.preferences.getString("IABTCF_gdprApplies", adPreferences.gdprApplies);
                    adPreferences.purposeConsents = adPreferences.preferences.getString("IABTCF_PurposeConsents", adPreferences.purposeConsents);
                    adPreferences.tcString = adPreferences.preferences.getString("IABTCF_TCString", adPreferences.tcString);
                    adPreferences.hasConsentForCookies = adPreferences.preferences.getInt("gad_has_consent_for_cookies", adPreferences.hasConsentForCookies);
                    try {
                        // Malformed JSON is only logged; nativeAdvancedSettings keeps its previous
                        // value.
                        adPreferences.nativeAdvancedSettings = new JSONObject(adPreferences.preferences.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e) {
                        sm_2.t("Could not convert native advanced settings to json object", e);
                    }
                    // Called while still holding the lock, after every field has been loaded.
                    adPreferences.onSettingsLoaded();
                }
                return;
            }
            case 11: {
                ReferenceQueue referenceQueue = (ReferenceQueue)this.first;
                Set set = (Set)this.second;
                // The loop ends only once the set is empty, which is checked before each blocking
                // remove. Interrupts are swallowed, so the thread keeps waiting.
                while (!set.isEmpty()) {
                    try {
                        TrackedReference reference = (TrackedReference)referenceQueue.remove();
                        // A reference whose registry removal returns false is skipped without
                        // being cleared.
                        if (!reference.registry.remove(reference)) {
                            continue;
                        } else {
                            reference.clear();
                            reference.target.getClass();
                        }
                    }
                    catch (InterruptedException ignored) {
                    }
                }
                return;
            }
            case 12: {
                CustomTabsIntentBuilder builder = (CustomTabsIntentBuilder)this.first;
                // getAndSet claims the active-thread slot. The check fails if another thread
                // already holds it, so only one runnable runs at a time.
                com.google.android.gms.common.internal.Preconditions.checkState(((AtomicReference)builder.activeThread).getAndSet(Thread.currentThread()) == null ? true : false);
                Runnable runnable = (Runnable)this.second;
                try {
                    runnable.run();
                } catch (Throwable failure) {
                    // On failure the slot is still released and the next item scheduled. A failure
                    // during that cleanup is attached as suppressed, and the original throwable is
                    // rethrown.
                    try {
                        ((AtomicReference)builder.activeThread).set(null);
                        builder.scheduleNext();
                    } catch (Throwable cleanupFailure) {
                        failure.addSuppressed(cleanupFailure);
                    }
                    throw failure;
                }
                ((AtomicReference)builder.activeThread).set(null);
                builder.scheduleNext();
                return;
            }
            case 13: {
                ClickTaggingBridge bridge = (ClickTaggingBridge)this.first;
                String url = (String)this.second;
                WebView view = bridge.webView;
                Context context = bridge.context;
                Uri uri = Uri.parse(url);
                Uri taggedUri = uri;
                try {
                    // When the flag is on, the optional signals are used if present. Otherwise,
                    // and whenever the flag is off, the standard click signals tag the URI.
                    if (((Boolean)AdClientConfig.instance.flags.a(bf_2.ta)).booleanValue()) {
                        rh0 signals = bridge.optionalSignals;
                        if (signals != null) {
                            taggedUri = signals.a(uri, context, view, null);
                        } else {
                            taggedUri = bridge.clickSignals.a(uri, context, view, null);
                        }
                    } else {
                        taggedUri = bridge.clickSignals.a(uri, context, view, null);
                    }
                } catch (zzavj e) {
                    // If tagging fails, the error is logged and reported, and the untagged URI is
                    // still passed on below.
                    sm_2.o("Failed to append the click signal to URL: ", e);
                    BrileRexRepository.instance.errorReporter.g("TaggingLibraryJsInterface.recordClick", e);
                }
                bridge.clickHandler.a(taggedUri.toString(), null);
                return;
            }
            default:
                try {
                    QueuedRequest request = (QueuedRequest)this.first;
                    ((RequestDispatcher)this.second).queue.put(request);
                    return;
                } catch (InterruptedException interrupted) {
                    // An interrupt drops the request and restores the thread's interrupt flag for
                    // code further up the stack.
                    Thread.currentThread().interrupt();
                    return;
                }
        }
    }
}
