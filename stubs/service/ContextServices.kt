// service.ContextService (a library component over the app's Context) and service.ServiceConfig (the config component it
// may be asked for), as app/ui6/TabIndicatorHelper.kt's component factory builds them: plain stand-ins.
package service

import android.content.Context

class ContextService(@JvmField val context: Context?)

class ServiceConfig
