/*
 * Unpacks a ComponentBuilder's first, second and third slots into typed final fields; a slot of
 * the wrong type throws ClassCastException.
 */
package app.ui8;

public final class DetectorComponents {
   public final DetectorSettings detector;
   public final ImageFormat settings;
   public final LanguageOptions tracker;

   public DetectorComponents(ComponentBuilder builder) {
      this.detector = (DetectorSettings)builder.first;
      this.settings = (ImageFormat)builder.second;
      this.tracker = (LanguageOptions)builder.third;
   }
}
