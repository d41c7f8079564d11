/*
 * Shows a paged, pull-to-refresh list of addresses where the user can add, edit, delete or toggle
 * the default address, or pick one address to return to the caller. The refresh and load-more
 * callbacks set the shared page counter and then ask the view model for that page. The addressList
 * observer reads the same counter to decide whether to replace or append the rows. A successful
 * delete or edit, and an OK result from the detail screen, each reload from page 1. The observers
 * use the lateinit adapter, so it must be assigned before any list value is delivered.
 */
package top.brarinia.jishi.ui.mine.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.StringIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.adapter.NormalItemDecoration
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.ActivityAddressListBinding
import top.brarinia.jishi.entry.result.AddressInfo
import top.brarinia.jishi.ui.dialog.MessageDialog
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.widget.TipsToast

class AddressListActivity :
    BaseMvvmActivity<ActivityAddressListBinding, AddressViewModel>(),
    OnLoadMoreListener,
    OnRefreshListener {

    /**
     * Shared between the load callbacks and the addressList observer: 1 means a refresh, and any
     * higher value means a load-more.
     */
    var page: Int = 1
    /**
     * Read from the launching intent and defaults to 0. Only the value 1 turns item taps into
     * picking an address.
     */
    var fromPage = 0
    lateinit var addressAdapter: AddressAdapter


    /**
     * Registered as a property so that registration happens while the activity is being
     * constructed, as the Activity Result API requires. Only RESULT_OK from the detail screen
     * triggers a reload.
     */
    val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            onRefresh(binding.smartRefreshLayout)
        }
    }


    override fun initData() {
        viewModel.addressList.observe(this) {
            // Example: after two load-mores, page is 3, so the emitted list is appended. If that
            // emission is null, page drops back to 2.
            if (page == 1) {
                addressAdapter.replaceData(it)
                binding.smartRefreshLayout.finishRefresh()
            } else {
                addressAdapter.addAll(it)
                binding.smartRefreshLayout.finishLoadMore()
            }
            // A failed later page is requested again on the next load-more.
            if (it == null && page > 1) page--

            if (addressAdapter.data.isNullOrEmpty()) {
                // Also shown after a failed first page, because the adapter is then left empty.
                binding.tvEmpty.visibility = View.VISIBLE
            } else {
                binding.tvEmpty.visibility = View.GONE
            }
        }


        // True ends load-more with the no-more-data state. False re-enables load-more and clears
        // that state, so paging works again after a refresh.
        viewModel.lastPage.observe(this) {
            if (it) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(true)
                binding.smartRefreshLayout.setNoMoreData(false)
            }
        }


        viewModel.deleteResult.observe(this) {
            // Failed or null results are ignored here, with no message and no reload.
            if (it != null && it.success) {
                TipsToast.showMessage(it.message)
                onRefresh(binding.smartRefreshLayout)
            }
        }


        viewModel.editResult.observe(this) {
            if (it != null && it.success) {
                TipsToast.showMessage(it.message)
                onRefresh(binding.smartRefreshLayout)
            }
        }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        fromPage = intent.getIntExtra("key_address_from_page", 0)


        binding.smartRefreshLayout.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnLoadMoreListener(this@AddressListActivity)
            setOnRefreshListener(this@AddressListActivity)
            // autoRefresh fires onRefresh, so the first page loads as soon as the screen opens.
            autoRefresh()
        }

        addressAdapter = AddressAdapter()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            setLayoutManager(layoutManager)
            addItemDecoration(
                NormalItemDecoration().apply {
                    setInsets(
                        DensityUtils.dp2px(8),
                        DensityUtils.dp2px(10),
                        DensityUtils.dp2px(8),
                        DensityUtils.dp2px(10)
                    )
                    setEdgeEnabled(true)
                }
            )
            adapter = addressAdapter
        }

        // Opened for picking an address: return the tapped one to the caller
        addressAdapter.setOnItemClickListener { _, position ->
            if (fromPage == 1) {
                val bean = addressAdapter.getItem(position)
                val intent = Intent().apply {
                    putExtra("key_address_bean", bean)
                }
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // A confirmation dialog is shown only for an existing item with a non-zero id. The id is
        // passed on as a string.
        addressAdapter.deleteListener = { _, position ->
            val addressInfo = addressAdapter.getItem(position)
            if (addressInfo != null && addressInfo.id != 0L && addressInfo.id
                    ?.toString().orEmpty()
                    .isNotEmpty()
            ) {
                showDeleteDialog(addressInfo.id.toString())
            }
        }

        // Passes the tapped item to the detail screen. Saving there with RESULT_OK reloads the
        // list through detailLauncher.
        addressAdapter.editListener = { _, position ->
            val addressInfo = addressAdapter.getItem(position)
            val intent = Intent(this, AddressDetailActivity::class.java).apply {
                putExtra("key_address_bean", addressInfo)
            }
            detailLauncher.launch(intent)
        }

        // Flips isDefault on the adapter's own item in place: 1 becomes 0, and any other value
        // becomes 1. The whole item is then sent to editAddress, and the list reloads only when
        // editResult reports success.
        addressAdapter.defaultListener = { _, position ->
            val addressInfo = addressAdapter.getItem(position)
            addressInfo?.let {
                when (it.isDefault) {
                    1 -> it.isDefault = 0
                    else -> it.isDefault = 1
                }
            }
            addressInfo?.let { viewModel.editAddress(it) }
        }

        // No address extra is passed, so the detail screen opens for a new address.
        binding.tvAdd.onSingleClick {
            val intent = Intent(this, AddressDetailActivity::class.java)
            detailLauncher.launch(intent)
        }
    }


    fun showDeleteDialog(id: String) {
        MessageDialog.Builder(this)
            .setTitle(StringIds.dialog_tips_title)
            .setMessage(StringIds.tips_delete_the_address)
            .setOnConfirmListener { dialog ->
                dialog?.dismiss()
                // The outcome arrives through the deleteResult observer, which refreshes the list
                // on success.
                viewModel.deleteAddress(id)
            }
            .setOnCancelListener { dialog ->
                dialog?.dismiss()
            }
            .show()
    }

    private fun loadData() {
        viewModel.getAddressList(page)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting the counter first makes the observer replace the rows rather than append to
        // them.
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter is raised before the request, and the observer lowers it again if this page
        // comes back null.
        page += 1
        loadData()
    }
}
