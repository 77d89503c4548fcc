// brivozo.BrivoZoTimeTickReceiver: the home's minute-tick receiver, R8's merged receiver app.fragment2.MultiActionReceiver
// (kind 0) under the name the home fragment builds it by.
package brivozo

typealias BrivoZoTimeTickReceiver = app.fragment2.MultiActionReceiver
