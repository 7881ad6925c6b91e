/*
 * Holds one pair of activity transitions, open and close, as four animation ids, and applies them
 * through whichever platform call the running SDK supports: overridePendingTransition below API 34
 * (UPSIDE_DOWN_CAKE), overrideActivityTransition from API 34 on. The same value can pass between
 * activities as a Parcelable or as JSON through the Moshi adapter, and the shared forward and
 * backward presets are built lazily from TransitionAnim.
 */
package jp.valnoria.domain.interActivity

import android.app.Activity
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import anim.TransitionAnim
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ActivityAnimation(
    val openEnterAnim: Int,
    val openExitAnim: Int,
    val closeEnterAnim: Int,
    val closeExitAnim: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Acts only below API 34; overridePendingTransition affects the transition just started, so
     * this belongs right after startActivity.
     */
    fun applyOpenTransition(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overridePendingTransition(openEnterAnim, openExitAnim)
        }
    }

    /**
     * The close pair, meant to follow finish() below API 34; it does nothing on newer SDKs.
     */
    fun applyCloseTransition(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overridePendingTransition(closeEnterAnim, closeExitAnim)
        }
    }

    /**
     * From API 34 this registers both the open and close pairs at once; its version check is the
     * exact inverse of the two methods above, so on any SDK only one path acts.
     */
    fun applyActivityTransition(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, openEnterAnim, openExitAnim)
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, closeEnterAnim, closeExitAnim)
        }
    }

    /**
     * This order must match the four positional readInt calls in CREATOR; reordering either side
     * silently swaps animations.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(openEnterAnim)
        dest.writeInt(openExitAnim)
        dest.writeInt(closeEnterAnim)
        dest.writeInt(closeExitAnim)
    }

    override fun toString(): String {
        return "ActivityAnimation(openEnterAnim=$openEnterAnim, openExitAnim=$openExitAnim, closeEnterAnim=$closeEnterAnim, closeExitAnim=$closeExitAnim)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityAnimation) return false

        if (openEnterAnim != other.openEnterAnim) return false
        if (openExitAnim != other.openExitAnim) return false
        if (closeEnterAnim != other.closeEnterAnim) return false
        return closeExitAnim == other.closeExitAnim
    }

    /**
     * Combines the same four fields that equals compares, so equal values hash alike; e.g. (1, 2,
     * 3, 4) gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = openEnterAnim.hashCode()
        result = 31 * result + openExitAnim.hashCode()
        result = 31 * result + closeEnterAnim.hashCode()
        result = 31 * result + closeExitAnim.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActivityAnimation> {
            override fun createFromParcel(parcel: Parcel): ActivityAnimation {
                return ActivityAnimation(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ActivityAnimation?> {
                return arrayOfNulls(size)
            }
        }

        // activity transition

        val forward: ActivityAnimation by lazy {
            createForward()
        }

        val backward: ActivityAnimation by lazy {
            createBackward()
        }
        /**
         * TransitionAnim.stay serves both the activity being covered on open and the one revealed
         * on close, so only the moving activity gets a direction-specific animation.
         */
        fun createForward(): ActivityAnimation {
            val keepBackgroundAnim = TransitionAnim.stay
            return ActivityAnimation(
                TransitionAnim.forwardOpenEnter,
                keepBackgroundAnim,
                keepBackgroundAnim,
                TransitionAnim.forwardCloseExit
            )
        }

        fun createBackward(): ActivityAnimation {
            val keepBackgroundAnim = TransitionAnim.stay
            return ActivityAnimation(
                TransitionAnim.backwardOpenEnter,
                keepBackgroundAnim,
                keepBackgroundAnim,
                TransitionAnim.backwardCloseExit
            )
        }
    }
}
