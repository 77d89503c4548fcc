// config.PluginFactory: a Ktor client plugin's config factory (createClientPlugin's createConfiguration).
package config

typealias PluginFactory = () -> Any
