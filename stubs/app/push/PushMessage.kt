// Maps app.push.PushMessage, another name of the marketing SDK's push message, onto its stand-in (stubs/karte).
package app.push

typealias PushMessage = karte.KarteRemoteMessage
