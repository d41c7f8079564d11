package top.brarinia.jishi.entry.request

/**
 * 退款参数
 */
data class RefundEditParam(
     var auditMsg: String? = null,//String	审核备注
     val id: String? = null,//String	id	String	退款id
     val status: Int? = null,//Int	退款状态 2=申请中 3=审核失败 4=待买家退货 5=待商户收货 6=退款中 7=退款成功 8=退款关闭
)
