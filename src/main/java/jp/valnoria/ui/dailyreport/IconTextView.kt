/*
 * Text view that draws an oval background whose color is fixed by the SHA-256 hash of a string,
 * and shows a single leading character as its text.
 */
package jp.valnoria.ui.dailyreport

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.security.MessageDigest
import jp.valnoria.R

class IconTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setBackGround(text: String) {
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(text.toByteArray())
            .firstOrNull()

        // upper 4 bits of the first hash byte pick one of 16 colors
        val colorBits = ((hash?.toInt() ?: 0) shr 4) and 0x0f

        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        val colors = backgroundColorResIds[colorBits]
        drawable.setColor(context.getColorStateList(colors))

        background = drawable
    }

    fun setIconText(text: String) {
        // Keeps only the first UTF-16 char, so an empty string makes substring throw.
        this.text = text.substring(0, 1)
    }

    companion object {
        /**
         * Needs exactly 16 entries because colorBits ranges from 0 to 15, and reordering the list
         * changes the color every text maps to.
         */
        private val backgroundColorResIds = listOf(
            R.color.shop_name_list_icon_05,
            R.color.shop_name_list_icon_13,
            R.color.shop_name_list_icon_14,
            R.color.shop_name_list_icon_15,
            R.color.shop_name_list_icon_16,
            R.color.shop_name_list_icon_17,
            R.color.shop_name_list_icon_18,
            R.color.shop_name_list_icon_19,
            R.color.shop_name_list_icon_20,
            R.color.shop_name_list_icon_06,
            R.color.shop_name_list_icon_07,
            R.color.shop_name_list_icon_08,
            R.color.shop_name_list_icon_09,
            R.color.shop_name_list_icon_10,
            R.color.shop_name_list_icon_11,
            R.color.shop_name_list_icon_12,
        )
    }
}
