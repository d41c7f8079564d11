/*
 * Holds a response made of a message, a status and PROVLISTX entries.
 */
package top.brarinia.jishi.entry.result

data class ProvList(
    val MSG: String,
    val PROVLIST: List<PROVLISTX>,
    val STATUS: String
)
