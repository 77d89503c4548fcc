/*
 * Builds an OnDeviceTextDetector for an options key, choosing its delegate from the number f_2.a
 * returns for the context and from the options flag.
 */
package norlalia;

import android.content.Context;

import animation.LoggerHolder;

import app.cardregistration.CustomTabsIntentBuilder;

import com.google.android.gms.internal.ads.bf0;

import app.ui8.kg_2;
import app.ui8.mg_2;

/** Factory class to create on-device text detectors. */
public final class TextDetectorFactory extends LoggerHolder {
  public final sk.f_2 contextSource;

  public TextDetectorFactory(sk.f_2 contextSource) {
    super(13);
    this.contextSource = contextSource;
  }

  @Override
  public final Object create(Object key) {
    // The key must be an el.a_2, and any other type fails here with ClassCastException.
    el.a_2 textDetectorOptions = (el.a_2) key;
    kg_2 objects = mg_2.b(textDetectorOptions.b());
    Context context = this.contextSource.b();
    TextDetectorDelegate delegate;
    // For example, 204600000 with the flag false picks CustomTabsIntentBuilder, while 204700000 or
    // more, or the flag true, picks bf0.
    if (com.google.android.gms.common.f_2.a(context) < 204700000
            && !textDetectorOptions.a()) {
      delegate = new CustomTabsIntentBuilder(context);
    } else {
      delegate = new bf0(context, textDetectorOptions, objects);
    }

    return new OnDeviceTextDetector(objects, delegate, textDetectorOptions);
  }
}
