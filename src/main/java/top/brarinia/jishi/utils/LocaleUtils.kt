/*
 * Maps language codes to Locales and applies one to an activity's resources. It stores the chosen
 * language code in KvStore under cache_lang, which getSavedLanguage reads back.
 */
package top.brarinia.jishi.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import java.util.Locale

object LocaleUtils {
    private val supportedLocales = HashMap<String, Locale>()

    init {
        supportedLocales["en"] = Locale.ENGLISH
        supportedLocales["zh"] = Locale.CHINESE
        supportedLocales["ru"] = Locale("ru", "ru", "")
    }
    /**
     * Unsupported codes go through toLocale's fallback, and the locale saved afterwards is the
     * resolved one, so fr on an English device stores en.
     */
    fun setAppLanguage(activity: FragmentActivity, lang: String) {
        val resources = activity.resources
        val displayMetrics = resources.displayMetrics
        val configuration: Configuration = resources.configuration
        val locale = toLocale(lang)
        configuration.locale = locale
        configuration.setLocales(LocaleList(locale))
        activity.createConfigurationContext(configuration)
        // Updates the shared resources in place, then notifies the activity directly with the
        // changed configuration.
        resources.updateConfiguration(configuration, displayMetrics)
        activity.onConfigurationChanged(configuration)
        saveLanguage(locale)
    }



    // 获取当前应用语言
    fun getCurrentLocale(context: Context): Locale {
        val locale = context.resources.configuration.locales[0]
        return locale
    }

    // 获取语言存储中存储的语言
    fun getSavedLanguage(context: Context): String {
        val savedLanguage = KvStore.getString("cache_lang")
        // An empty or never-written value falls back to the first locale of the current
        // configuration.
        return if (TextUtils.isEmpty(savedLanguage)) {
            getCurrentLocale(context).language
        } else savedLanguage
    }

    fun toLocale(lang: String): Locale {
        if (isSupported(lang)) {
            return supportedLocales[lang]!!
        }

        // For an unsupported code, the device default is returned whole, region included, when its
        // language matches any supported one; for example, ru_RU matches ru.
        val defaultLocale = Locale.getDefault()

        for (key in supportedLocales.keys) {
            if (TextUtils.equals(supportedLocales[key]?.language,
                    defaultLocale.language)) {
                return defaultLocale
            }
        }

        // fallback to Chinese.
        return Locale.CHINESE
    }

    fun isSupported(lang: String): Boolean {
        return supportedLocales.containsKey(lang)
    }

    fun saveLanguage(locale: Locale?) {
        locale?.let {
            val language = locale.language
            KvStore.putString("cache_lang", language)
        }
    }


}
