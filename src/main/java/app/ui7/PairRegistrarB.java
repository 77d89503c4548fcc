/*
 * Supplies one shared Callback whose accept never returns normally; class setup wraps two
 * single-entry maps from ServiceKey.class to a ServiceSpec.
 */
package app.ui7;

import app.compose.search.GeneralUtils;
import app.encoding.Callback;
import app.encoding.CallbackArg;
import app.ui7.RegistrationMode;
import app.ui7.ServiceKey;
import app.ui7.ServiceSpec;

public final class PairRegistrarB implements Callback {
  public static final PairRegistrarB INSTANCE = new PairRegistrarB();

  static {
    // Runs once at class initialization, after INSTANCE exists, since static initializers run in
    // source order.
    GeneralUtils.unmodifiableCopy(GeneralUtils.mapOf(ServiceKey.class, new ServiceSpec(1, RegistrationMode.DEFAULT)));
    GeneralUtils.unmodifiableCopy(GeneralUtils.mapOf(ServiceKey.class, new ServiceSpec(2, RegistrationMode.DEFAULT)));
  }

  // A null value throws a NullPointerException; any other value is of the wrong type.
  @Override
  public final void accept(Object object, Object callbackArg) {
      if (object == null) {
          // The cast runs before the throw, so a non-CallbackArg argument gives ClassCastException
          // instead.
          CallbackArg context = (CallbackArg) callbackArg;
          throw null;
      }
      throw new ClassCastException();
  }
}
