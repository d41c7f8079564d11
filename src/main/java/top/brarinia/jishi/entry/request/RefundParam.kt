package top.brarinia.jishi.entry.request

/**
 * 退款参数
 */
data class RefundParam(
    var logisticsNo: String? = null,//退货物流单号
    val orderId: String? = null,//String	orderId	String	订单id 必填
    val reason: String? = null,//String	reason	String	退款原因 必填
    var refundImgs: String? = null,//String	refundImgs	String	退款图片,多张英文逗号分隔
    var remark: String? = null,//String	remark	String	备注
    var logisticsCompanyName: String? = null,//String	退货物流公司名称
)
