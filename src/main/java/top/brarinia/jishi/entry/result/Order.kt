/*
 * Holds one order record as immutable values: buyer and seller identity, receiver and delivery
 * address parts, product summary, payment, logistics, refund and timestamp fields, with no
 * behaviour of its own.
 */
package top.brarinia.jishi.entry.result

/**
 * As a data class, equality, hashing, toString and copy cover all constructor properties. Every
 * property is non-nullable and only status is numeric, so totalAmount must be parsed before any
 * arithmetic.
 */
data class Order(
    val address: String,
    val addressId: String,
    val city: String,
    val createBy: String,
    val createTime: String,
    val detail: String,
    val district: String,
    val expireTime: String,
    val id: String,
    val logisticsNo: String,
    val orderComment: String,
    val orderType: String,
    val paymentTime: String,
    val phone: String,
    val postalCode: String,
    val prepayId: String,
    val province: String,
    val receiverName: String,
    val status: Int,
    val storeUserId: String,
    val storeUserImg: String,
    val storeUserName: String,
    val totalAmount: String,
    val updateTime: String,
    val userId: String,
    val userImg: String,
    val userName: String,
    val remark: String,
    val productImg: String,
    val productTitle: String,
    val productDesc: String,
    val refundStatus: String,
    val logisticsCompanyName: String,
    val deleveryName: String,
    val deleveryPhone: String,
    val deleveryProvince: String,
    val deleveryCity: String,
    val deleveryDistrict: String,
    val deleveryDetail: String,
    val deleveryAddress: String
)
