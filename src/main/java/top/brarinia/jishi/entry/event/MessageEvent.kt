/*
 * Immutable value pairing a numeric code with a message; equality compares both.
 */
package top.brarinia.jishi.entry.event

data class MessageEvent(val code: Int, val msg: String)
