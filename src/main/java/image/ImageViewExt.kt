package image

import android.widget.ImageView
import java.io.File

/**
 * ImageView shorthands for ImageLoader.
 */
fun ImageView.load(url: String?) = ImageLoader.load(this, url)

/**
 * Loads [url] with corners rounded by [radius] pixels.
 */
fun ImageView.loadImage(url: String?, radius: Int) = ImageLoader.loadRoundedImage(this, url, radius)

fun ImageView.loadImg(file: File?) = ImageLoader.loadFile(this, file)

fun ImageView.loadImgWithUrl(url: String?) = ImageLoader.load(this, url)

fun ImageView.loadRoundImgWithUrl(url: String?, radius: Int) = ImageLoader.loadRoundedImage(this, url, radius)
