/*
 * Models the two kinds of grid entry, a checkbox item and a section header, each with a visibility
 * flag and a name; the adapter chooses its row layout by which subtype an entry is.
 */
package jp.valnoria.ui.itemAnalysis

/**
 * グリッドにアイテムとして含まれる一要素。
 * アイテムにはチェックのアイテムとセクションのアイテムの2種類がある。
 */
sealed interface GridItem {
    data class Check(
        val isShown: Boolean,
        val name: String?,
        val checked: Boolean
    ) : GridItem {
        override fun toString(): String =
            "Check(isShown=$isShown, name=$name, checked=$checked)"
    }

    data class Section(
        val isShown: Boolean,
        val name: CharSequence
    ) : GridItem {
        override fun toString(): String = "Section(isShown=$isShown, name=$name)"
    }
}
