/*
 * Loads a merchant's order list and after-sales refund list page by page, and submits refund
 * audits and logistics add or update requests, publishing each outcome through LiveData for the UI
 * to observe. Every method hands an API call, an error callback and a result block to
 * launchUIWithBaseResult from OrderViewModel. Each result block posts the response when its result
 * is non-null and posts null otherwise, so observers read null as failure. The two list loaders
 * also derive a last-page flag from the page's current and pages values. The three submit methods
 * also clear their LiveData in onError, while the list loaders only defer to the parent there.
 */
package top.brarinia.jishi.ui.home.shoporder

import androidx.lifecycle.MutableLiveData
import top.brarinia.jishi.entry.request.AddLogisticsParam
import top.brarinia.jishi.entry.request.OrderPageParam
import top.brarinia.jishi.entry.request.RefundEditParam
import top.brarinia.jishi.entry.result.Order
import top.brarinia.jishi.entry.result.PageBean
import top.brarinia.jishi.entry.result.RefundInfo
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.ui.mine.order.OrderViewModel

/**
 * 商家端订单以及售后Viewmodel
 */

class ShopOrderViewModel : OrderViewModel(){
    //商家订单列表
    val shopOrderList = MutableLiveData<BaseResponse<PageBean<Order>>?>()
    //商家订单是否已加载到最后一页
    val shopOrderLastPage = MutableLiveData<Boolean>()
    //商家售后
    val refundShopList = MutableLiveData<BaseResponse<PageBean<RefundInfo>>?>()
    //售后商家订单是否已加载到最后一页
    val refundShopLastPage = MutableLiveData<Boolean>()
    //提交物流信息
    val logisticsResult = MutableLiveData<BaseResponse<String>?>()
    //修改物流信息
    val updateLogisticsResult = MutableLiveData<BaseResponse<String>?>()
    //退款结果
    val refundResult = MutableLiveData<BaseResponse<String>?>()
    /**
     * 加载退款信息
     */
    fun getRefundShopList(param: OrderPageParam){
        // The result block takes a nullable response, hence the safe call on it.
        launchUIWithBaseResult({ ApiManager.api.getStoreRefundList(param)},object :
            IApiErrorCallback {
            // This override does not clear refundShopList, so it keeps its last value as far as
            // this override goes.
            override fun onError(integer: Int?, s: String?) {
                super.onError(integer, s)
            }

            // Only the parent handling runs here. The success callback then posts null, as after
            // any failure.
            override fun onLoginFail(integer: Int?, s: String?) {
                super.onLoginFail(integer, s)
            }
        }){
            // A response whose result is null is handled like a failure and clears the list.
            if (it?.result!=null){
                refundShopList.value = it
                // True once the current page reaches the total page count, e.g. current 3 of pages
                // 3 gives true, current 2 of 3 gives false; an empty list with pages 0 and current
                // 1 gives true.
                refundShopLastPage.value = (it.result.current >= it.result.pages)
            }else{
                // refundShopLastPage is not touched here and keeps its previous value.
                refundShopList.value = null
            }
        }
    }
    /**
     * 加载商家订单信息
     */
    fun getShopOrderList(param: OrderPageParam){
        // Same flow as getRefundShopList, but for the store's orders, feeding shopOrderList and
        // shopOrderLastPage.
        launchUIWithBaseResult({ ApiManager.api.getMyStoreOrderList(param)},object :
            IApiErrorCallback {
            override fun onError(integer: Int?, s: String?) {
                super.onError(integer, s)
            }

            override fun onLoginFail(integer: Int?, s: String?) {
                super.onLoginFail(integer, s)
            }
        }){
            if (it?.result!=null){
                shopOrderList.value = it
                // True once the current page reaches or passes the total page count, so an empty
                // list with pages 0 and current 1 also counts as the last page.
                shopOrderLastPage.value = (it.result.current >= it.result.pages)
            }else{
                // shopOrderLastPage keeps its previous value when the list is nulled.
                shopOrderList.value = null
            }
        }
    }

    /**
     * 处理退款
     */
    fun handleRefund(param: RefundEditParam){
        // Sends the refund audit and publishes the outcome in refundResult.
        launchUIWithBaseResult({ ApiManager.api.auditRefund(param) }, object : IApiErrorCallback{
            override fun onError(integer: Int?, s: String?) {
                super.onError(integer, s)
                // Posting null here lets observers see the failure from the error path itself.
                refundResult.value = null
            }

            override fun onLoginFail(integer: Int?, s: String?) {
                super.onLoginFail(integer, s)
            }
        }){
            // Success is judged only by a non-null result; the string inside is not inspected.
            if (it?.result!=null){
                refundResult.value = it
            }else{
                refundResult.value = null
            }
        }
    }
    /**
     * 添加物流信息
     */
    fun addLogistics(parma: AddLogisticsParam){
        // Submits new shipping details; logisticsResult receives the response or null.
        launchUIWithBaseResult({ ApiManager.api.addLogistics(parma)},object : IApiErrorCallback{
            override fun onError(integer: Int?, s: String?) {
                super.onError(integer, s)
                logisticsResult.value = null
            }

            // Unlike onError, this override leaves logisticsResult unchanged.
            override fun onLoginFail(integer: Int?, s: String?) {
                super.onLoginFail(integer, s)
            }
        }){
            if (it?.result!=null){
                logisticsResult.value = it
            }else{
                logisticsResult.value = null
            }
        }
    }
    /**
     * 修改物流信息
     */
    fun updateLogistics(parma: AddLogisticsParam){
        // Takes the same parameter type as addLogistics but calls the update endpoint and writes
        // updateLogisticsResult, so adding and editing report through separate LiveData.
        launchUIWithBaseResult({ ApiManager.api.updateLogistics(parma)},object : IApiErrorCallback{
            override fun onError(integer: Int?, s: String?) {
                super.onError(integer, s)
                updateLogisticsResult.value = null
            }

            // Leaves updateLogisticsResult unchanged, unlike onError above.
            override fun onLoginFail(integer: Int?, s: String?) {
                super.onLoginFail(integer, s)
            }
        }){
            if (it?.result!=null){
                updateLogisticsResult.value = it
            }else{
                updateLogisticsResult.value = null
            }
        }
    }
}
