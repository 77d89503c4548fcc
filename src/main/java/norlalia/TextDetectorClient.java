/*
 * Wraps an OnDeviceTextDetector together with an executor, and its constructor queues a
 * text-detector creation event that records the model type and the Latin script. One options flag,
 * read through el.a_2.a(), decides both the logged model type and which array h() returns, so the
 * logged model type and h() always agree.
 */
package norlalia;

import androidx.appcompat.widget.a0_2;

import app.ticket6.ServiceLocator;

import app.draw.ObjectHolder;

import com.google.android.gms.internal.ads.qc_2;

import java.util.concurrent.Executor;

import sk.h_2;
import sk.k;

import app.ui8.h0_2;
import app.ui8.kg_2;
import app.ui8.se_2;
import app.ui8.tb_2;
import app.ui8.te_2;
import app.ui8.ue_2;
import app.ui8.vb_2;

/** Detects text in images using the on-device text detector. */
public final class TextDetectorClient extends al.b_2 implements bl.e_2 {
  public final bl.f_2 options;

  public TextDetectorClient(
      OnDeviceTextDetector detector, Executor executor, kg_2 objects, bl.f_2 options) {
    super(detector, executor);
    this.options = options;
    ServiceLocator serviceLocator = new ServiceLocator(18, false);
    // A true flag logs TYPE_THICK and a false flag logs TYPE_THIN.
    serviceLocator.modelType =
            ((el.a_2) options).a() ? tb_2.TYPE_THICK : tb_2.TYPE_THIN;
    h0_2 optionsBuilder = new h0_2();
    ObjectHolder language = new ObjectHolder();
    language.value = te_2.LATIN;
    optionsBuilder.c = new ue_2(language);
    serviceLocator.components = new se_2(optionsBuilder);
    // The command carries the ON_DEVICE_TEXT_CREATE event name and the value objects.c() returns.
    qc_2 command =
        new qc_2(
            objects,
            new a0_2(serviceLocator, 1, (byte) 0),
            vb_2.ON_DEVICE_TEXT_CREATE,
            objects.c(),
            22);
    k.INSTANCE.execute(command);
  }

  @Override
  public final com.google.android.gms.common.d_2[] h() {
    // A true flag returns the shared array h_2.a itself, while a false flag builds a new
    // one-element array on every call.
    if (((el.a_2) this.options).a()) {
      return h_2.a;
    }
    return new com.google.android.gms.common.d_2[] {h_2.c};
  }
}
