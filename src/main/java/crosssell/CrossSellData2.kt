package crosssell

import android.os.Parcelable
import jp.valnoria.domain.interActivity.ActivityAnimation
import kotlinx.parcelize.Parcelize

/**
 * What the cross-sell screen opens with: the store, the title, the service types offered and where
 * the user came from, and the animation the screen opens with (forward unless given). Built from the remote-config [jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellData]
 * (same fields, same order) or by the screens that link to it.
 */
@Parcelize
data class CrossSellData2(
    val akrCode: String,
    val title: String,
    val serviceType: List<String>,
    val from: String,
    val viewName: String,
    val transitionType: String? = null,
    val catalogId: String? = null,
    val activityAnimation: ActivityAnimation = ActivityAnimation.forward,
) : Parcelable
