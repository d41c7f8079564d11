/*
 * Shows a form for adding a new shipping address, or for editing one passed in through the intent,
 * and submits it through AddressViewModel. onAfterCreate picks the mode from the
 * "key_address_bean" extra and fills the form. initData loads a province/city/district tree from
 * the pca.json asset into three index-aligned lists and builds a three-column picker from them.
 * The picker's callback stores the chosen names and codes in fields. On submit, initListener
 * checks the inputs, then either builds a new AddressInfo or overwrites the held one, and the view
 * model's LiveData results close the screen with RESULT_OK.
 */
package top.brarinia.jishi.ui.mine.address

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import user.UserManager
import com.bigkoo.pickerview.view.OptionsPickerView
import app.res.StringIds
import app.res.ViewIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.onClick
import top.brarinia.jishi.databinding.ActivityAddressDetailBinding
import top.brarinia.jishi.entry.result.AddressInfo
import top.brarinia.jishi.entry.result.PickerPCDBean
import top.brarinia.jishi.entry.result.ProvList
import top.brarinia.jishi.widget.TipsToast
import java.io.InputStreamReader

class AddressDetailActivity : BaseMvvmActivity<ActivityAddressDetailBinding, AddressViewModel>() {

    /**
     * 1 when the default-address checkbox is checked at submit, else 0; it is recomputed on every
     * submit.
     */
    private var defaultFlag = 0

    /**
     * Non-null only in edit mode; submit writes the form values into this same object, and that
     * object is what gets sent to editAddress.
     */
    private var addressInfo: AddressInfo? = null
    private lateinit var optionsPickerView: OptionsPickerView<PickerPCDBean>
    /**
     * Set only while preselecting the picker in setupPicker.
     */
    private var districtIndex = 0
    private var provinceIndex: Int = 0
    private var cityIndex: Int = 0

    private var addressLabel = "0" // 地址备注（0：家，1：单位）

    /**
     * Parallel tree: cities[i] lists the cities of provinces[i], and districts[i][j] lists the
     * districts of cities[i][j]. This is the shape setPicker expects, and it lets the callback
     * index all three lists with the same positions.
     */
    private val provinces: MutableList<PickerPCDBean> = ArrayList()
    private val cities: MutableList<MutableList<PickerPCDBean>> = ArrayList()
    private val districts: MutableList<MutableList<MutableList<PickerPCDBean>>> = ArrayList()
    /**
     * Filled only by the picker callback and empty until the user confirms a selection; the edit
     * path uses that emptiness to tell whether the region was changed.
     */
    private var districtCode: String = ""
    private var districtName: String = ""
    private var provinceName: String = ""
    private var provinceCode: String = ""
    private var cityName: String = ""
    private var cityCode: String = ""

    // 提交地址
    private fun createAddress(addressBean: AddressInfo) {
        // The outcome arrives through viewModel.addResult, observed in initData.
        viewModel.addAddress(addressBean)
    }

    private fun updateAddress(addressBean: AddressInfo) {
        // The outcome arrives through viewModel.editResult, observed in initData.
        viewModel.editAddress(addressBean)
    }

    private fun setupPicker() {
        // The callback receives the chosen row in each column; for example, (2, 0, 5) reads
        // provinces[2], cities[2][0] and districts[2][0][5].
        optionsPickerView = OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, _: View? ->
                    //返回的分别是三个级别的选中位置
                    binding.tvPcs.text = provinces[options1].NAME +
                            " " + cities[options1][options2].NAME +
                            " " + districts[options1][options2][options3].NAME

                    provinceName = provinces[options1].NAME
                    provinceCode = provinces[options1].ID
                    cityName = cities[options1][options2].NAME
                    cityCode = cities[options1][options2].ID
                    districtName = districts[options1][options2][options3].NAME
                    districtCode = districts[options1][options2][options3].ID
                }
                .setTitleText("选择地区")
                .setCyclic(false, false, false)
                .build()

        // Must run after the lists are filled, since the picker is given these list objects.
        optionsPickerView.setPicker(provinces, cities, districts)
        addressInfo?.let {
            // Without all three stored codes there is nothing to match, so the picker opens at its
            // first entries.
            if (it.provinceCode.isNullOrEmpty() ||
                it.cityCode.isNullOrEmpty() ||
                it.districtCode.isNullOrEmpty()
            ) {
                return
            }

            provinceIndex = provinces.indexOfFirst { bean -> bean.ID == addressInfo?.provinceCode }
            if (provinceIndex < 0) {
                return
            }
            // The search covers only the cities of the province index just found, so a city code
            // that exists under another province does not match.
            cityIndex = cities[provinceIndex].indexOfFirst { bean -> bean.ID == addressInfo?.cityCode }
            if (cityIndex < 0) {
                return
            }
            districtIndex = districts[provinceIndex][cityIndex].indexOfFirst { bean ->
                bean.ID == addressInfo?.districtCode
            }
            //设置初始化时，省、市、县区 的默认选中位置位置
            optionsPickerView.setSelectOptions(provinceIndex, cityIndex, districtIndex)
        }
    }

    /**
     * Shows the stored names in the region text, not picker selections, so the region name and
     * code fields stay empty until the user picks a new region.
     */
    private fun fillForm(addressBean: AddressInfo) {
        binding.etName.setText(addressBean.receiverName)
        binding.etPhone.setText(addressBean.phone)
        binding.tvPcs.text = addressBean.province +
                " " + addressBean.city +
                " " + addressBean.district
        binding.etDetailAddress.setText(addressBean.detail)
        binding.cbDefAddress.isChecked = addressBean.isDefault == 1
        // A remark other than "0" or "1" is kept as it is and leaves no radio button checked.
        addressLabel = addressBean.remark
        when (addressBean.remark) {
            "0" -> {
                binding.rgLabel.check(ViewIds.rb_btn_home)
            }

            "1" -> {
                binding.rgLabel.check(ViewIds.rb_btn_company)
            }

            else -> {
            }
        }
    }

    override fun initData() {
        try {
            // Any failure reading or parsing the asset is caught and printed below, and
            // setupPicker is then skipped.
            assets.open("pca.json").use { `is` ->
                val provList: ProvList? = Gson().fromJson(
                        InputStreamReader(`is`),
                        ProvList::class.java
                )
                // A null parse result or a null PROVLIST leaves all three lists empty.
                provList?.let { prov ->
                    prov.PROVLIST?.forEach { p ->
                        provinces.add(PickerPCDBean(p.ID, p.NAME))
                        val cityItem: MutableList<PickerPCDBean> = ArrayList()
                        val districtItem: MutableList<MutableList<PickerPCDBean>> = ArrayList()
                        p.CITYLIST?.forEach { c ->
                            cityItem.add(PickerPCDBean(c.ID, c.NAME))
                            // A city without TOWNLIST still gets an empty district list, so
                            // districts[i][j] exists for every cities[i][j].
                            val districtList: MutableList<PickerPCDBean> = ArrayList()
                            c.TOWNLIST?.forEach { d ->
                                districtList.add(PickerPCDBean(d.ID, d.NAME))
                            }
                            districtItem.add(districtList)
                        }
                        cities.add(cityItem)
                        districts.add(districtItem)
                    }
                }
                // Called inside use, after the lists are complete, so preselection can find its
                // indexes; for an edit it needs addressInfo to be set already.
                setupPicker()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Adding closes the screen as soon as the result is true, returning RESULT_OK to the
        // caller.
        viewModel.addResult.observe(this) { success ->
            if (success == true) {
                setResult(RESULT_OK)
                finish()
            }
        }
        // Editing also shows the server message before closing; a null or unsuccessful result
        // keeps the form open.
        viewModel.editResult.observe(this) { result ->
            if (result != null && result.success) {
                TipsToast.showMessage(result.message)
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun initListener() {
        binding.llProvinceCityDistrict.onClick {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Closes any keyboard left open by the text fields before the picker appears.
            inputMethodManager.hideSoftInputFromWindow(binding.llProvinceCityDistrict.windowToken, 0)
            optionsPickerView.show()
        }

        // Keeps addressLabel in step with the radio group; any other id leaves it unchanged.
        binding.rgLabel.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                ViewIds.rb_btn_home -> {
                    addressLabel = "0"
                }

                ViewIds.rb_btn_company -> {
                    addressLabel = "1"
                }

                else -> {
                }
            }
        }

        binding.tvSubmit.onClick {
            // Values are trimmed, so input made only of spaces counts as empty.
            val receiverName = binding.etName.text?.trim().toString()
            val phone = binding.etPhone.text?.trim().toString()
            val pcs = binding.tvPcs.text?.trim().toString()
            val detailAddress = binding.etDetailAddress.text?.trim().toString()
            // Checks run in form order, and only the first missing field is reported.
            when {
                receiverName.isEmpty() -> {
                    TipsToast.showStringRes(StringIds.please_input_consignee_name)
                    return@onClick
                }

                phone.isEmpty() -> {
                    TipsToast.showStringRes(StringIds.please_input_consignee_phone)
                    return@onClick
                }

                pcs.isEmpty() -> {
                    TipsToast.showMessage(
                            getString(StringIds.please_select) + getString(
                                    StringIds.province_city_district
                            )
                    )
                    return@onClick
                }

                detailAddress.isEmpty() -> {
                    TipsToast.showMessage(
                            getString(StringIds.please_input) + getString(
                                    StringIds.detail_address
                            )
                    )
                    return@onClick
                }

                else -> {}
            }

            defaultFlag = if (binding.cbDefAddress.isChecked) {
                1
            } else {
                0
            }

            // No held address means add mode: a new AddressInfo is built from the picker fields,
            // with the user id and username from UserManager, or with empty strings when not
            // logged in.
            if (addressInfo == null) {
                var userId = ""
                var userName = ""
                if (UserManager.isLogin()) {
                    userId = UserManager.getUserInfo()?.id.toString()
                    userName = UserManager.getUserInfo()?.username.toString()
                }
                val addBean = AddressInfo(
                        city = cityName,
                        cityCode = cityCode,
                        detail = detailAddress,
                        district = districtName,
                        districtCode = districtCode,
                        isDefault = defaultFlag,
                        phone = phone,
                        province = provinceName,
                        provinceCode = provinceCode,
                        receiverName = receiverName,
                        remark = addressLabel,
                        userId = userId,
                        xjNo = userName
                )
                createAddress(addBean)
            } else {
                addressInfo?.let { update ->
                    update.receiverName = receiverName
                    update.phone = phone
                    // Region parts are replaced only when the picker set them; for example,
                    // editing only the phone keeps the stored province, city and district together
                    // with their codes.
                    if (provinceName.isNotEmpty()) {
                        update.province = provinceName
                        update.provinceCode = provinceCode
                    }
                    if (cityName.isNotEmpty()) {
                        update.city = cityName
                        update.cityCode = cityCode
                    }
                    if (districtName.isNotEmpty()) {
                        update.district = districtName
                        update.districtCode = districtCode
                    }
                    update.detail = detailAddress
                    update.isDefault = defaultFlag
                    update.remark = addressLabel
                }
                // Sends the same object, now modified, to the view model.
                addressInfo?.let { updateAddress(it) }
            }
        }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // An AddressInfo extra switches to edit mode and prefills the form; without one, the title
        // shows the add text and addressInfo stays null.
        intent?.getParcelableExtra<AddressInfo>("key_address_bean")?.let { model ->
            addressInfo = model
            binding.titleBar.setMiddleText(getString(StringIds.edit_address))
            fillForm(model)
        } ?: run {
            binding.titleBar.setMiddleText(getString(StringIds.add_address))
        }
    }
}
