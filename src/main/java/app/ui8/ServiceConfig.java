/*
 * Copies six services out of a ServiceLocator into typed final fields, once, at construction.
 */
package app.ui8;

import app.ticket6.ServiceLocator;

public final class ServiceConfig {
   public final Codec codec;
   public final Session session;
   public final ModelType transport;
   public final DetectorComponents receiver;
   public final ConfigHolder handler;
   public final ModelOptions logger;

   public ServiceConfig(ServiceLocator locator) {
      // Each cast throws ClassCastException if the locator field holds a different type, and then
      // no instance is built.
      this.codec = (Codec) locator.codec;
      this.session = (Session) locator.session;
      this.transport = (ModelType) locator.transport;
      this.receiver = (DetectorComponents) locator.receiver;
      this.handler = (ConfigHolder) locator.handler;
      this.logger = (ModelOptions) locator.logger;
   }
}
