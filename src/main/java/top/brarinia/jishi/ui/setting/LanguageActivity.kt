package top.brarinia.jishi.ui.setting

import android.os.Bundle
import app.res.ColorIds
import app.res.ViewIds
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseDatabindActivity
import top.brarinia.jishi.databinding.ActivityLanguageBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.utils.LocaleUtils

// 语言设置: Chinese, English or Russian. The pick is applied and stored through LocaleUtils (the
// web bridge's getNativeLang reads it back), MessageEvent(LANG, code) is posted, and the screen
// closes.
class LanguageActivity : BaseDatabindActivity<ActivityLanguageBinding>() {

    override fun getStatusBarColor() = ColorIds.white

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // Checked before the listener is set, so showing the current language changes nothing.
        when (LocaleUtils.getSavedLanguage(this)) {
            "en" -> binding.rgLang.check(ViewIds.rb_en)
            "ru" -> binding.rgLang.check(ViewIds.rb_ru)
            else -> binding.rgLang.check(ViewIds.rb_zh)
        }
    }

    override fun initListener() {
        binding.rgLang.setOnCheckedChangeListener { _, checkedId ->
            val lang = when (checkedId) {
                ViewIds.rb_en -> "en"
                ViewIds.rb_ru -> "ru"
                ViewIds.rb_zh -> "zh"
                else -> return@setOnCheckedChangeListener
            }
            if (lang == LocaleUtils.getSavedLanguage(this)) return@setOnCheckedChangeListener
            LocaleUtils.setAppLanguage(this, lang)
            EventBus.getDefault().post(MessageEvent(MessageEventKt.LANG, lang))
            finish()
        }
    }
}
