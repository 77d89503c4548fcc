// config.AppConfig: the target that app.draw.ObjectHolder's kind 15 holds; no file builds that kind or reads its target, so it has no member.
package config

class AppConfig
