package app.ui8;

public abstract class ClassLoaderHolder {
   // read by callers only to force this class to be initialized
   public static final int VALUE;

   static {
      // Assigned here rather than inline, so VALUE is not a constant and reading it triggers
      // initialization.
      VALUE = 0;
      ClassLoaderHolder.class.getClassLoader();
   }
}
