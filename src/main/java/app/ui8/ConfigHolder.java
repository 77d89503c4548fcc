/*
 * Keeps the delegate's target cast to DistanceFormatter; a target of any other type throws
 * ClassCastException.
 */
package app.ui8;

public final class ConfigHolder {
   public final DistanceFormatter config;

   public ConfigHolder(SearchHistoryDelegate wizardConfigWrapper) {
      this.config = (DistanceFormatter)wizardConfigWrapper.target;
   }
}
