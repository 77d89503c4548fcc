package norlalia;

import android.content.Context;
import android.os.SystemClock;

import androidx.recyclerview.widget.j_2;

import app.cardregistration.CustomTabsIntentBuilder;

import app.concurrent.PlaceSearchHandler;

import app.draw.ObjectHolder;

import app.ticket.data2.TicketRepositoryAdapter;

import com.google.android.gms.common.internal.o_2;
import com.google.android.gms.common.internal.s_2;
import com.google.android.gms.common.internal.t_2;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;

import d4.InputContentHolder;

import dh.h_2;

import sk.k;

import vision.scan.TextAnalyzer;

import app.ui8.h0_2;
import app.ui8.kg_2;
import app.ui8.te_2;
import app.ui8.u1_2;
import app.ui8.ub_2;
import app.ui8.ue_2;
import app.ui8.vb_2;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Detects text over images using an on-device model.
 *
 * <p>This is a thread safe detector. {@link #x()} will wait until all pending {@link
 * #z(zk.a_2)} calls (if any) to finish before actually releasing the resources.
 */
public final class OnDeviceTextDetector extends h_2 {

  /** Whether no detection has succeeded since creation or the last release; sent with the logs. */
  public static boolean firstDetection = true;

  public static final CustomTabsIntentBuilder OPTIONS = new CustomTabsIntentBuilder(15);
  public final kg_2 client;
  public final bl.f_2 options;
  public final TicketRepositoryAdapter logger;
  public final TextDetectorDelegate delegate;

  /**
   * The logger starts at -1, meaning telemetry was never sent, so the first logged detection
   * always sends it.
   */
  public OnDeviceTextDetector(
      kg_2 objects, TextDetectorDelegate delegate, el.a_2 options) {
    super(OPTIONS);
    this.client = objects;
    this.delegate = delegate;
    Context context = sk.f_2.c().b();
    TicketRepositoryAdapter logger = new TicketRepositoryAdapter();
    logger.dispatcher = new AtomicLong(-1L);
    logger.repository =
        new fe.b_2(
            context,
            fe.b_2.Y,
            new t_2("mlkit:vision"),
            com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
    this.logger = logger;
    this.options = options;
  }

  @Override
  public final synchronized void t() throws MlKitException {
    delegate.load();
  }

  @Override
  public final synchronized void x() {
    // firstDetection is static, so this reset applies to every instance; the next success is
    // reported as a first detection.
    OnDeviceTextDetector.firstDetection = true;
    delegate.release();
  }

  @Override
  public final Object z(com.google.mlkit.vision.common.InputImage imageProxy) throws MlKitException {
    synchronized (this) {
      long before = SystemClock.elapsedRealtime();
      bl.d_2 result;
      try {
        result = delegate.detect(imageProxy);
        // Latency is logged before the flag is cleared, so the first success is still reported
        // with firstDetection true.
        logLatency(ub_2.NO_ERROR, before, imageProxy);
        OnDeviceTextDetector.firstDetection = false;
      } catch (MlKitException e) {
        // Error code 14 is logged as a model that is not downloaded.
        logLatency(
            e.d == 14
                ? ub_2.MODEL_NOT_DOWNLOADED
                : ub_2.UNKNOWN_ERROR,
            before,
            imageProxy);
        // The error is rethrown after logging; a failed detection leaves firstDetection unchanged.
        throw e;
      }
      return result;
    }
  }

  /**
   * Logs the latency and error code for TextDetection.
   *
   * @param error The error code.
   * @param startMs The start timestamp of detection.
   * @param image The image used for detection.
   */
  public final void logLatency(ub_2 error, long startMs, com.google.mlkit.vision.common.InputImage image) {
    // elapsedRealtime is monotonic, so the duration is unaffected by wall-clock changes.
    long duration = SystemClock.elapsedRealtime() - startMs;
    client.b(
        new TextAnalyzer(this, duration, error, image), vb_2.ON_DEVICE_TEXT_DETECT);
    // Record the detector options for the aggregated metrics.
    h0_2 optionsBuilder = new h0_2();
    optionsBuilder.a = error;
    optionsBuilder.b = firstDetection;
    ObjectHolder language = new ObjectHolder();
    language.value = te_2.LATIN;
    optionsBuilder.c = new ue_2(language);
    u1_2 detectorOptions = new u1_2(optionsBuilder);
    // The aggregated record is sent on the k executor, not on the detecting thread.
    k.INSTANCE.execute(
        new PlaceSearchHandler(
                this.client,
                vb_2.AGGREGATED_ON_DEVICE_TEXT_DETECTION,
                detectorOptions,
                duration,
                new InputContentHolder(this, 4),
                4));

    long currentTime = System.currentTimeMillis();
    // Telemetry needs wall-clock times, so the start is derived from the duration: a 120 ms
    // detection ending at currentTime starts 120 ms before it.
    long startTimestamp = currentTime - duration;

    TicketRepositoryAdapter telemetry = this.logger;
    int eventCode = ((el.a_2) this.options).a() ? 24317 : 24306;
    int errorCode = error.zza();
    // Telemetry is sent only if no time is recorded yet or the recorded one is over 30 minutes old.
    synchronized (telemetry) {
      AtomicLong lastLogged = (AtomicLong) telemetry.dispatcher;
      long now = SystemClock.elapsedRealtime();
      // Thirty minutes is 1,800,000 ms; the gap must exceed it, so exactly thirty minutes does not
      // send.
      if (lastLogged.get() == -1L
          || now - ((AtomicLong) telemetry.dispatcher).get() > TimeUnit.MINUTES.toMillis(30L)) {
        Task task =
            ((fe.b_2) telemetry.repository)
                .f(
                    new s_2(
                        0,
                        Arrays.asList(
                            new o_2[] {
                              new o_2(
                                  eventCode,
                                  errorCode,
                                  0,
                                  startTimestamp,
                                  currentTime,
                                  null,
                                  null,
                                  0,
                                  -1)
                            })));
        // The monotonic time of this send is handed to the completion callback together with the
        // logger.
        j_2 onLogged = new j_2(telemetry, now, 15);
        task.c(lf.j_2.a, onLogged);
        return;
      }
    }
  }
}
