package valnoria.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * ValnoRiaTopBar에서 쓰는 고정 컨텐츠 모음.
 */
object ValnoRiaTopBarSingletons {
    /** 아무것도 그리지 않는 컨텐츠. */
    val emptyContent: @Composable () -> Unit = {}

    /** 아무것도 그리지 않는 Row 컨텐츠. */
    val receiverContent: @Composable RowScope.() -> Unit = {}

    /** 기본 아이콘 버튼. */
    private val buttonContent: @Composable () -> Unit = {
        TopBarImageButton(
            onClick = {},
        )
    }

    /** 타이틀용 임시 텍스트. */
    private val titleContent: @Composable () -> Unit = {
        Text(
            text = "TITLE",
            fontSize = 17.sp,
        )
    }
}
