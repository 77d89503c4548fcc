/*
 * Memberless annotation, passed as a class literal to createFactoryMap.
 */
package app.ui8;

public @interface ProtoField {}
