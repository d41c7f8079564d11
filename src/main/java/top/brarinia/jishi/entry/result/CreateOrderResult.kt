/*
 * Wraps a single String order ID; data-class equality compares only that ID.
 */
package top.brarinia.jishi.entry.result

data class CreateOrderResult(
    val orderId: String,
)
