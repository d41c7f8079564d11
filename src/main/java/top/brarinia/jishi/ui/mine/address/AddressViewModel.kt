/*
 * Runs address create, delete, edit and paged-list requests through ApiManager.api and publishes
 * each outcome into its own MutableLiveData for the UI to observe. addAddress turns an error or a
 * null body into false and also returns addResult to the caller. Delete and edit go through
 * launchUIWithBaseResult and post the whole BaseResponse. The list call fills addressList and
 * lastPage together from one paged result.
 */
package top.brarinia.jishi.ui.mine.address

import androidx.lifecycle.MutableLiveData
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.entry.request.PageParam
import top.brarinia.jishi.entry.result.AddressInfo
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse

class AddressViewModel : BaseViewModel() {

    val loadingState = MutableLiveData<String>()
    val addResult = MutableLiveData<Boolean>()
    val editResult = MutableLiveData<BaseResponse<Boolean>>()
    val deleteResult = MutableLiveData<BaseResponse<String>>()
    val addressList = MutableLiveData<ArrayList<AddressInfo>>()
    val lastPage = MutableLiveData<Boolean>()

    /**
     * Every call returns the same addResult field, so an observer attached after one call also
     * receives the results of later calls.
     */
    fun addAddress(addressInfo: AddressInfo): MutableLiveData<Boolean> {
        launchUIWithResult({
            ApiManager.api.addAddress(addressInfo)
        }, object : IApiErrorCallback {
            override fun onError(integer: Int?, s: String?) {
                super.onError(integer, s)
                addResult.value = false
            }
        }, {
            // A null body becomes false, so observers of addResult always get a non-null Boolean
            // from this path.
            if (it == null)
                addResult.value = false
            else
                addResult.value = it
        })
        return addResult
    }

    fun deleteAddress(id: String) {
        launchUIWithBaseResult({ ApiManager.api.deleteAddress(id) }, DeleteErrorCallback()
        ) {
            deleteResult.value = it
        }
    }


    fun editAddress(addressInfo: AddressInfo) {
        launchUIWithBaseResult({ ApiManager.api.editAddress(addressInfo)}, EditErrorCallback()
        ) {
            editResult.value = it
        }
    }

    /**
     * With the defaults the request asks for page 1 with 10 records.
     */
    fun getAddressList(pageIndex: Int = 1, pageSize: Int = 10) {
        val pageParam = PageParam(pageIndex, pageSize)
        launchUIWithResult({ ApiManager.api.getAddressList(pageParam) }, object : IApiErrorCallback {
            override fun onError(integer: Int?, s: String?) {
                // super.onError is not called here, so no toast shows. The null result that follows
                // clears the list, and lastPage keeps its previous value.
            }
        }) {
            if (it == null)
                addressList.value = null
            else {
                addressList.value = it.records
                // Last page when the current page reaches the page count, e.g. current 3 of pages 3
                // gives true. An empty result with current 1 and pages 0 gives true too.
                lastPage.value = it.current >= it.pages
            }
        }
    }

    /**
     * Calls only the interface's default onError and sets no LiveData itself, so a failed delete
     * does not write deleteResult from here.
     */
    class DeleteErrorCallback : IApiErrorCallback {
        override fun onError(integer: Int?, s: String?) {
            super.onError(integer, s)
        }
    }


    /**
     * Calls only the default onError and leaves editResult untouched from this callback.
     */
    class EditErrorCallback : IApiErrorCallback {
        override fun onError(integer: Int?, s: String?) {
            super.onError(integer, s)
        }
    }
}
