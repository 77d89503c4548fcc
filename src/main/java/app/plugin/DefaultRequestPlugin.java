/*
 * Holds a single static logger for the DefaultRequest plugin, created when the class initializes.
 */
package app.plugin;

import app.ui7.ClientLoggers;

import logging.ClientLogger;

public abstract class DefaultRequestPlugin {
	public static final ClientLogger LOGGER = ClientLoggers.create("io.ktor.client.plugins.DefaultRequest");
}
