/*
 * Carries the result of a payment as a single status string.
 */
package top.brarinia.jishi.entry.result

data class PayResultInfo(
    val status: String
)
