/*
 * Carries the parameters of an order's payment request as strings; the field `package` needs
 * backticks because package is a Kotlin keyword.
 */
package top.brarinia.jishi.entry.result

data class OrderPayInfo(
    val appId: String,
    val nonceStr: String,
    val orderId: String,
    val `package`: String,
    val partnerId: String,
    val prepayId: String,
    val sign: String,
    val timeStamp: String
)
