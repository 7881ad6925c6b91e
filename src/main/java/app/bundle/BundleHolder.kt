package app.bundle

import android.os.Bundle

interface BundleHolder {
  val bundle: Bundle

  /**
   * A null state leaves bundle unchanged.
   */
  fun restoreState(state: Bundle?) {
    state ?: return
    bundle.putAll(state)
    // Only entries written by the property delegates are kept
    bundle.keySet().filter { !it.startsWith("pikkel:") }.forEach { bundle.remove(it) }
  }

  /**
   * A null state is ignored.
   */
  fun saveState(state: Bundle?) {
    state ?: return
    state.putAll(bundle)
  }
}
