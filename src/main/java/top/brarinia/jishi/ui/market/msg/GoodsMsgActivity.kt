/*
 * Lets the user leave a comment on a product. The product id comes from the "house_product_id_key"
 * intent extra, and a counter shows the typed length. On submit, non-blank text is sent with the
 * logged-in user's id and name through GoodsViewModel.addProductComment. When addCommentResult
 * reports success, the page shows the message, returns RESULT_OK and closes.
 */
package top.brarinia.jishi.ui.market.msg

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import top.brarinia.jishi.R
import user.UserManager
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.clickNoRepeat
import top.brarinia.jishi.databinding.ActivityGoodsMessageBinding
import top.brarinia.jishi.entry.request.ProductCommentParam
import top.brarinia.jishi.ui.market.GoodsViewModel
import top.brarinia.jishi.widget.TipsToast

/**
 * 商品留言页面
 */
class GoodsMsgActivity : BaseMvvmActivity<ActivityGoodsMessageBinding, GoodsViewModel>(){
    var productId:Long? =0
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // Becomes 0 when the extra is absent.
        productId=intent.getLongExtra("house_product_id_key",0)

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts untrimmed characters, e.g. "ab " shows "3/100".
                binding.tvNum.text="${s.toString().length}/100"
            }

            override fun afterTextChanged(s: Editable?) {}

        })


        binding.tvSubmit.clickNoRepeat {
            // Trimmed, so whitespace-only input counts as empty.
            val content=binding.etContent.text.toString().trim()
            if(content.isNotEmpty()){

                // Guests submit with empty id and name.
                var creatorId=""
                var creatorName=""
                if(UserManager.isLogin()){
                    // If getUserInfo() returns null, toString() yields the text "null".
                    creatorId=UserManager.getUserInfo()?.id.toString()
                    creatorName=UserManager.getUserInfo()?.username.toString()
                }
                val param=ProductCommentParam(content = content, productId = productId!!, userId = creatorId, userName = creatorName)
                viewModel.addProductComment(param)
                // Removing earlier observers first stops repeated submits from stacking handlers
                // that would each run on one result.
                viewModel.addCommentResult.removeObservers(this)
                viewModel.addCommentResult.observe(this) {  response ->
                    if(response!=null&&response.success){
                        TipsToast.showMessage(response.message)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

            }else{
                TipsToast.showStringRes(R.string.please_input_message_info)
            }

        }
    }
}
