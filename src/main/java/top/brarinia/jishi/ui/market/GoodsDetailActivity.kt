/*
 * Shows one product's detail screen: its image banner, fields, first page of comments, a paged
 * two-column list of recommended products and the user's collect state. All requests carry
 * goodsId, which onAfterCreate reads from the intent extra. The LiveData observers registered in
 * initData fill the views and the shared fields product, favoriteId, collected and page. The
 * collect button's add and cancel calls end in reloadProductDetail, whose isCollected result
 * updates the view and closes the loading dialog. Actions that need login launch the login screen
 * through resultLauncher, and a RESULT_OK in onResult2 reloads comments and collect state.
 */
package top.brarinia.jishi.ui.market

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.ColorIds
import app.res.DrawableIds
import app.res.StringIds
import com.hyphenate.easeui.feature.chat.activities.UIKitChatActivity
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.model.ChatUIKitProfile
import user.UserManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.base.adapter.GridItemDecoration
import top.brarinia.jishi.common.ext.onDebounceClick
import top.brarinia.jishi.databinding.ActivityGoodsDetailBinding
import top.brarinia.jishi.entry.request.ProductCancelCollectParam
import top.brarinia.jishi.entry.request.ProductCollectParam
import top.brarinia.jishi.entry.request.ProductCommentPageParam
import top.brarinia.jishi.entry.request.ProductDetailParam
import top.brarinia.jishi.entry.request.ProductPageParam
import top.brarinia.jishi.entry.result.Banner
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.ui.market.adapter.GoodsAdapter
import top.brarinia.jishi.ui.market.adapter.MessageAdapter
import top.brarinia.jishi.ui.market.msg.GoodsMsgActivity
import top.brarinia.jishi.ui.market.msg.GoodsMsgListActivity
import top.brarinia.jishi.ui.user.login.LoginActivity
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.IntentUtils

/**
 * Desc:商品详情
 */
class GoodsDetailActivity : BaseMvvmActivity<ActivityGoodsDetailBinding, GoodsViewModel>(),OnLoadMoreListener{


    /**
     * Set in initGoodsList; the productListLiveData observer replaces or appends its items.
     */
    private lateinit var goodsAdapter : GoodsAdapter
    private lateinit var msgAdapter : MessageAdapter

    /**
     * Defaults to 0 when the extra is absent, and is sent with every request and passed to the
     * message and report screens.
     */
    private var goodsId = 0L

    /**
     * Holds the last successful isCollected result and decides whether a collect tap cancels or
     * adds; it stays false while logged out, since no check is sent.
     */
    private var collected = false
    /**
     * Null until a successful detail response arrives, so the buy click returns early and the shop
     * and chat clicks read it null-safely.
     */
    private var product: Product? = null

    /**
     * Filled from the detail response and replaced by a non-empty add result; cancelFavorites
     * sends it.
     */
    private var favoriteId: String? = null
    /**
     * Page index of loadGoodsList (comments show their first page). It starts at 1 and is
     * advanced by onLoadMore before each request.
     */
    private var page = 1
    private fun loadGoodsList() {
        // The productListLiveData observer reads the same page value to choose between replacing
        // and appending.
        viewModel.loadRecommendProductList(ProductPageParam(page, id=goodsId))
    }

    //加载商品列表
    private fun initGoodsList() {
        val refreshLayout = binding.smartRefreshLayout
        refreshLayout.setEnableLoadMore(true)
        // The layout calls this activity's onLoadMore whenever it needs the next page.
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.autoLoadMore()

        goodsAdapter = GoodsAdapter()
        val gap = DensityUtils.dp(12)
        binding.recyclerView.apply {
            // Two columns with a 12dp gap between cells.
            layoutManager = GridLayoutManager(this@GoodsDetailActivity, /*spanCount=*/2)
            addItemDecoration(GridItemDecoration(gap))
            adapter = goodsAdapter
        }

        // A tapped recommendation opens another instance of this screen, passing its id under the
        // same key onAfterCreate reads.
        goodsAdapter.setOnItemClickListener { _, position ->
            goodsAdapter.getItem(position)?.let {
                //跳转到商品详情页
                val startIntent = Intent(this@GoodsDetailActivity, GoodsDetailActivity::class.java)
                startIntent.putExtra("key_goods_id", it.id)
                IntentUtils.startIntent(this@GoodsDetailActivity, startIntent)
            }
        }
    }
    //加载留言
    fun loadComments() {
        // Always asks for page 1 with productType 1, so only the first page is shown here;
        // tvLookMore opens the full list.
        viewModel.loadProductComments(ProductCommentPageParam(1, productType=1, productId=goodsId))
    }

    /**
     * 初始化留言
     */
    fun initMsgList() {
        msgAdapter = MessageAdapter()

        binding.msgRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@GoodsDetailActivity)
            adapter = msgAdapter
        }
        // When logged in, a chat opens only for items with a non-empty userId and is keyed by the
        // item's userName; when logged out, the login result comes back to onResult2.
        msgAdapter.onItemClickListener3 = { _, position ->
            val item = msgAdapter.getItem(position)
            val isLoggedIn = UserManager.isLogin()
            if (isLoggedIn) {
                if(!item?.userId.isNullOrEmpty()){
                    UIKitChatActivity.actionStart(this, item?.userName!!, ChatUIKitType.SINGLE_CHAT)
                }
            } else {
                //跳转到登录
                val startIntent = Intent(this@GoodsDetailActivity, LoginActivity::class.java)
                resultLauncher.launch(startIntent)
            }
        }
    }

    private fun reloadProductDetail() {
        // Logged-out users send no check, so the isCollected observer is not triggered from here.
        if (UserManager.isLogin()) {
            viewModel.checkCollected(ProductDetailParam(goodsId, UserManager.userInfo()?.username))
        }
    }

     /**
      * Swaps the text, colour and top drawable together; initData calls it only with a successful
      * check result.
      */
     fun updateCollectView(collected: Boolean) {
        if (collected) {
            binding.tvCollect.text = getString(StringIds.collected)
            binding.tvCollect.setTextColor(getColor(ColorIds.color_F89E25))
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                null, getDrawable(DrawableIds.ic_goods_collected), null, null
            )
        } else {
            binding.tvCollect.text = getString(StringIds.collect)
            binding.tvCollect.setTextColor(getColor(ColorIds.color_8a8a8a))
            binding.tvCollect.setCompoundDrawablesWithIntrinsicBounds(
                null, getDrawable(DrawableIds.ic_goods_collect), null, null
            )
        }
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // If the request fails, the productListLiveData observer lowers page again, so the same
        // page is asked for next time: page 1 becomes 2, fails, goes back to 1, and the next
        // load-more asks for 2 again.
        page++
        loadGoodsList()
    }

    override fun initData() {
        // The username is sent only when logged in; otherwise the second argument is null.
        viewModel.loadProductDetail(ProductDetailParam(goodsId, if (UserManager.isLogin()) UserManager.userInfo()?.username.toString() else null))
        viewModel.productDetail.observe(this) { it ->
            if (it != null && it.success) {
                if(it.result != null){
                    product = it.result
                    favoriteId = product?.favoriteId
                    // productImgs is a comma-separated list, and each trimmed part becomes one
                    // Banner whose index is also its order; "a.jpg, b.jpg" gives two banners, 0
                    // and 1. Autoplay is turned off.
                    if(product?.productImgs != null && product?.productImgs!!.isNotEmpty()){
                        val list = product?.productImgs!!.split(",")
                        val banners = arrayListOf<Banner>()
                        list.forEachIndexed {index, element ->
                            banners.add(Banner(index, "", element.trim(), "", "", 1, index, 0))
                        }
                        binding.bannerView.setData(banners)
                        binding.bannerView.setAutoPlay(false)
                    }
                    if (product != null) {
                        // Title and description are joined by one space; the price is prefixed
                        // with "¥".
                        binding.tvGoodsName.text = product?.productTitle + " " + product?.productDesc
                        binding.tvPrice.text = "¥" + product?.productPrice
                        // Only a delivery value of "1" shows the mail label; any other value, null
                        // included, shows face-to-face.
                        binding.tvPayType.text = if(product?.productDelivery == "1") getString(StringIds.mail) else getString(
                            StringIds.face_to_face_transaction)
                        binding.tvShopName.text = product?.realName
                        // "7", "8" and "9" pick their own drawables; any other value, null
                        // included, shows the full-newness icon.
                        when (product?.productFineness) {
                            "7" -> binding.ivNewness.setImageResource(DrawableIds.ic_newness_7)
                            "8" -> binding.ivNewness.setImageResource(DrawableIds.ic_newness_8)
                            "9" -> binding.ivNewness.setImageResource(DrawableIds.ic_newness_9)
                            else -> binding.ivNewness.setImageResource(DrawableIds.ic_newness_full)
                        }
                        // the seller cannot buy or chat with their own goods
                        if (UserManager.isLogin() && UserManager.userInfo()?.username.equals(product?.createBy)) {
                            // This observer only hides the bar and never makes it visible again.
                            binding.rlBot.visibility = View.GONE
                        }
                        // Adds the seller's profile under createBy only if no entry exists, so an
                        // earlier entry for that key is kept.
                        if (!product?.createBy.isNullOrEmpty() && !StApplication.userProfiles.containsKey(product?.createBy)) {
                            StApplication.userProfiles[product?.createBy!!] = ChatUIKitProfile(
                                product?.createBy!!,
                                product?.realName,
                                product?.avatar
                            )
                        }
                    }
                }
            }
        }

        loadComments()

        viewModel.commentsList.observe(this) {
            if (it?.result != null) {
                if(!it.result?.records.isNullOrEmpty()) {
                    it.result?.records?.forEach {
                        // Each comment author's profile is written under their userName,
                        // overwriting any earlier entry.
                        StApplication.userProfiles[it.userName!!] = ChatUIKitProfile(
                            it.userName!!,
                            it.realName,
                            it.avatar
                        )
                    }
                }
                // Runs whenever result is non-null, including when records is empty.
                msgAdapter.replaceData(it.result?.records)
            }
        }
        loadGoodsList()
        viewModel.productListLiveData.observe(this) {
            // A null value is treated as a failed page: the page increment is undone and both
            // refresh and load-more indicators are stopped.
            if(it == null){
                if (page > 1) page--
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.smartRefreshLayout?.finishLoadMore()
                return@observe
            }
            // Page 1 replaces the list and ends the refresh; later pages are appended and end the
            // load-more.
            if(page == 1){
                goodsAdapter.replaceData(it.result?.records)
                binding?.smartRefreshLayout?.finishRefresh()
            }else{
                goodsAdapter.addAll(it.result?.records)
                binding?.smartRefreshLayout?.finishLoadMore()
            }
        }
        viewModel.isLastPageLiveData.observe(this) {
            // True marks the end of the list; false turns load-more back on and clears the
            // no-more-data state.
            if (it!!) {
                binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.smartRefreshLayout?.setEnableLoadMore(true)
                binding?.smartRefreshLayout?.setNoMoreData(false)
            }
        }

        //收藏状态
        reloadProductDetail()
        viewModel.isCollected.observe(this) {
            // Closes the dialog the collect button opened. This runs even when the check fails.
            dismissLoading()
            if (it?.success == true) {
                // Only a successful result changes collected and the view; a failed check keeps
                // the previous state.
                collected = it.result!!
                updateCollectView(it.result!!)
            }
        }

        // On success the loading dialog stays open until the follow-up check reaches the
        // isCollected observer; on failure it is closed here.
        viewModel.favoritesAddResult.observe(this) {
            if (it?.success == true) {
                // Keep the id returned by the add call, because cancelling needs it. An
                // empty or null result leaves the id from the detail response in place.
                if(it.result != null && it.result.isNotEmpty()) {
                    favoriteId = it.result
                }
                reloadProductDetail()
            } else {
                dismissLoading()
            }
        }

        viewModel.favoritesCancelResult.observe(this) {
            if (it?.success == true) {
                // Same pattern as adding: success re-checks the collect state, failure closes the
                // dialog at once.
                reloadProductDetail()
            } else {
                dismissLoading()
            }
        }
    }

    override fun initListener() {
        //跳转到店铺
        binding.tvShopName.onDebounceClick{
            val shopIntent = Intent(this@GoodsDetailActivity, GoodsListActivity::class.java)
            // Uses the loaded product's userId, which is null before the detail response arrives.
            shopIntent.putExtra("key_shop_user_id", product?.userId)
            IntentUtils.startIntent(this@GoodsDetailActivity, shopIntent)
        }
        //跳转到全部留言
        binding.tvLookMore.onDebounceClick{
            val startIntent = Intent(this@GoodsDetailActivity, GoodsMsgListActivity::class.java)
            startIntent.putExtra("key_goods_id", goodsId)
            IntentUtils.startIntent(this@GoodsDetailActivity, startIntent)
        }
        //跳转到发布留言
        binding.tvGoToMessage.onDebounceClick {
            if (UserManager.isLogin()){
                //跳转到发布留言
                val startIntent = Intent(this@GoodsDetailActivity, GoodsMsgActivity::class.java)
                // The message and report screens both take the product id under this key.
                startIntent.putExtra("house_product_id_key", goodsId)
                resultLauncher.launch(startIntent)
            } else {
                //跳转到登录
                val startIntent = Intent(this@GoodsDetailActivity, LoginActivity::class.java)
                resultLauncher.launch(startIntent)
            }
        }
        //跳转到举报页面
        binding.tvReport.onDebounceClick {
            val startIntent = Intent(this@GoodsDetailActivity, ReportActivity::class.java)
            startIntent.putExtra("house_product_id_key", goodsId)
            IntentUtils.startIntent(this@GoodsDetailActivity, startIntent)
        }
        binding.tvCollect.onDebounceClick {
            //收藏
            if (UserManager.isLogin()) {
                showLoading()
                // The collected flag picks the call: cancelling sends favoriteId, adding sends
                // username, goodsId and user id.
                if (collected) {
                    viewModel.cancelFavorites(ProductCancelCollectParam(favoriteId))
                } else {
                    viewModel.addToFavorites(ProductCollectParam(UserManager.userInfo()?.username.toString(), goodsId, UserManager.userInfo()?.id.toString()))
                }
            } else {
                val startIntent = Intent(this@GoodsDetailActivity, LoginActivity::class.java)
                resultLauncher.launch(startIntent)
            }
        }

        //购买
        binding.tvBuy.onDebounceClick {
            // No purchase is possible until the detail response has set product.
            product ?: return@onDebounceClick
            if (UserManager.isLogin()) {
                //跳转到购买
                val startIntent = Intent(this@GoodsDetailActivity, CreateOrderActivity::class.java)
                // The whole product is handed to the order screen as an extra.
                startIntent.putExtra("key_goods_bean", product)
                IntentUtils.startIntent(this@GoodsDetailActivity, startIntent)
            } else {
                //跳转到登录
                val startIntent = Intent(this@GoodsDetailActivity, LoginActivity::class.java)
                resultLauncher.launch(startIntent)
            }
        }

        binding.tvChart.onDebounceClick {
            // The chat is keyed by the seller's createBy, the same key under which initData stored
            // the seller's profile.
            if (product?.createBy.isNullOrEmpty()) {
                return@onDebounceClick
            }
            if (UserManager.isLogin()) {
                UIKitChatActivity.actionStart(this, product?.createBy!!, ChatUIKitType.SINGLE_CHAT)
            } else {
                val startIntent = Intent(this, LoginActivity::class.java)
                resultLauncher.launch(startIntent)
            }
        }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // Read before any list is set up, so the requests and click handlers that use it see the
        // real id.
        goodsId = intent.getLongExtra("key_goods_id", 0L)
        //加载留言列表
        initMsgList()
        initGoodsList()
    }

    /**
     * Receives the result of every resultLauncher launch on this screen: login from the collect,
     * buy, chat, message and comment-item taps, and the post-message screen. The recommended list
     * is not reloaded here.
     */
    override fun onResult2(result: ActivityResult) {
        if (result?.resultCode == RESULT_OK) {
            // On RESULT_OK from login or from posting a message, the comments and the collect
            // state are requested again.
            loadComments()
            reloadProductDetail()
            //reload
        }
    }
}
