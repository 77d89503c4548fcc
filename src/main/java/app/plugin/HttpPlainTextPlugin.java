/*
 * Creates the HttpPlainText logger and the plugin object once, at class initialization. The plugin
 * comes from DrawableResources.createClientPlugin, given the plugin name, PluginFactory.INSTANCE
 * and a TicketActionLambda.
 */
package app.plugin;

import app.ticket.events.TicketActionLambda;
import app.ui7.ClientLoggers;
import app.ui8.DrawableResources;

import clientplugin.CampaignRepository;

import logging.ClientLogger;

public abstract class HttpPlainTextPlugin {
	public static final ClientLogger LOGGER = ClientLoggers.create("io.ktor.client.plugins.HttpPlainText");
	public static final CampaignRepository plugin = DrawableResources.createClientPlugin("HttpPlainText", PluginFactory.INSTANCE, new TicketActionLambda(26));
}
