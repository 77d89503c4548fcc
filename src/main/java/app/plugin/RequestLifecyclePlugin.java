/*
 * Creates the RequestLifecycle logger and the plugin object once, at class initialization. The
 * plugin comes from DrawableResources.createSimpleClientPlugin, given the plugin name and a
 * TicketActionLambda, with no factory argument.
 */
package app.plugin;

import app.ticket.events.TicketActionLambda;
import app.ui7.ClientLoggers;
import app.ui8.DrawableResources;

import clientplugin.CampaignRepository;

import logging.ClientLogger;

public abstract class RequestLifecyclePlugin {
	public static final ClientLogger LOGGER = ClientLoggers.create("io.ktor.client.plugins.HttpRequestLifecycle");
	public static final CampaignRepository plugin = DrawableResources.createSimpleClientPlugin("RequestLifecycle", new TicketActionLambda(28));
}
