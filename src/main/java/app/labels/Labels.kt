package app.labels

import jp.valnoria.R

/** String resource ids of the before/after labels of the auto setting change dialog. */
object Labels {
    val beforeChangeLabel = R.string.data_import_before_change_label
    val afterChangeLabel = R.string.data_import_after_change_label
}
