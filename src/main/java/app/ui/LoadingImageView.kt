package app.ui

import jp.valnoria.ui.common.LoadingImageView

/**
 * Binding adapter of LoadingImageView: loads the bound image address into the view (a null address
 * leaves the current image).
 */
fun bindLoadingText(view: LoadingImageView, url: String?) {
    view.loadImage(url)
}
