package app.bundle

import android.os.Bundle

/**
 * Holds the state bundle that the property delegates write to; restoreState/saveState come from
 * BundleHolder.
 */
class BundleHolderImpl : BundleHolder {
    override val bundle: Bundle = Bundle()
}
