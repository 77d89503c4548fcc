package app.memo

import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * Base of the app's home-screen widget receivers: Glance's receiver, which renders the widget
 * that the subclass gives as glanceAppWidget.
 */
abstract class BaseWidgetReceiver : GlanceAppWidgetReceiver()
