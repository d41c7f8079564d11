package image

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/**
 * Loads images into ImageViews through Glide: a URL, a local path or content URI string, or a
 * File. A "data:image/...;base64," URL (the captcha) is decoded here and shown at once.
 * Radii are in pixels. Null or empty sources clear the view (or show the placeholder if given).
 */
object ImageLoader {

    /**
     * (view, url) with a third Int that is either a corner radius in pixels or a drawable
     * resource id to show while loading and on failure: resource ids are recognised by their
     * package byte (ids are 0x7f…, 0x01… for the platform), radii are small.
     */
    fun load(iv: ImageView, url: String?, radiusOrPlaceholder: Int) {
        if (isResourceId(radiusOrPlaceholder)) {
            start(iv, url, placeholder = radiusOrPlaceholder)
        } else {
            start(iv, url, radius = radiusOrPlaceholder)
        }
    }

    fun load(iv: ImageView, url: String?) = start(iv, url)

    fun load(url: String?, iv: ImageView) = start(iv, url)

    fun loadImage(iv: ImageView, url: String?) = start(iv, url)

    fun loadImage(url: String?, iv: ImageView) = start(iv, url)

    fun loadImage(iv: ImageView, url: String?, radiusOrPlaceholder: Int) = load(iv, url, radiusOrPlaceholder)

    fun loadImageDefault(iv: ImageView, url: String?) = start(iv, url)

    fun loadImageWithDefault(iv: ImageView, url: String?, @DrawableRes placeholder: Int) =
        start(iv, url, placeholder = placeholder)

    fun loadRoundedImage(iv: ImageView, url: String?, radius: Int) = start(iv, url, radius = radius)

    fun loadRoundImage(iv: ImageView, url: String?, radius: Int) = start(iv, url, radius = radius)

    /**
     * A round (circle-cropped) head image.
     */
    fun loadAvatar(iv: ImageView, url: String?) = start(iv, url, circle = true)

    /**
     * The whole image, uncropped and at full size, for the zoomable preview view.
     */
    fun preview(iv: ImageView, path: String?) = start(iv, path, fitCenter = true)

    fun loadFile(iv: ImageView, file: File?) {
        if (!canLoad(iv)) return
        if (file == null) {
            Glide.with(iv).clear(iv)
            iv.setImageDrawable(null)
            return
        }
        Glide.with(iv).load(file).centerCrop().into(iv)
    }

    private fun isResourceId(value: Int): Boolean = (value ushr 24) != 0

    private fun canLoad(iv: ImageView): Boolean {
        val activity = iv.context as? Activity ?: return true
        return !activity.isDestroyed && !activity.isFinishing
    }

    private fun start(
        iv: ImageView,
        url: String?,
        radius: Int = 0,
        @DrawableRes placeholder: Int = 0,
        circle: Boolean = false,
        fitCenter: Boolean = false
    ) {
        if (!canLoad(iv)) return
        if (url != null && url.startsWith("data:image", ignoreCase = true)) {
            Glide.with(iv).clear(iv)
            val bitmap = decodeDataUrl(url)
            if (bitmap != null) {
                iv.setImageBitmap(bitmap)
            } else if (placeholder != 0) {
                iv.setImageResource(placeholder)
            } else {
                iv.setImageDrawable(null)
            }
            return
        }
        if (url.isNullOrEmpty()) {
            Glide.with(iv).clear(iv)
            if (placeholder != 0) iv.setImageResource(placeholder) else iv.setImageDrawable(null)
            return
        }
        var request: RequestBuilder<*> = Glide.with(iv).load(url)
        request = when {
            circle -> request.circleCrop()
            fitCenter -> request.fitCenter()
            radius > 0 -> request.transform(CenterCrop(), RoundedCorners(radius))
            else -> request.centerCrop()
        }
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder)
        }
        request.into(iv)
    }

    /**
     * data:[<mime>][;base64],<data>; only base64 image data is decoded.
     */
    private fun decodeDataUrl(url: String): android.graphics.Bitmap? {
        val comma = url.indexOf(',')
        if (comma < 0) return null
        val header = url.substring(0, comma)
        if (!header.endsWith(";base64", ignoreCase = true)) return null
        return try {
            val bytes = Base64.decode(url.substring(comma + 1), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
