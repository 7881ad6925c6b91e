/*
 * Models three navigable realtime screens as a sealed, Parcelable hierarchy, where each screen
 * carries a group string, a tag string and a kind callback that builds its fragment. toNavTarget
 * maps a screen to a DetailViewModel.DetailState, and index and all give its position among its
 * sibling screens. Each subclass writes its own parcel form. The two objects write a placeholder
 * int and restore their singleton, while SingleDetailScreen writes and reads its Store. Equality
 * is by type for the objects and by store for the single screen, which is what index relies on.
 */
package jp.valnoria.ui.realtime

import android.os.Parcel
import android.os.Parcelable
import app.status.DetailViewModel
import app.callback.ActionCallback
import jp.valnoria.domain.model.Store
import jp.valnoria.ui.mebview.MebviewAlertFragment
import jp.valnoria.ui.realtime.detail.RealtimeDetailFragment
import jp.valnoria.ui.realtime.detail.RealtimeDetailFragment2

sealed class RealtimeScreen(
    val group: String, val tag: String, val kind: ActionCallback
) : Parcelable {
    /**
     * The when is exhaustive because the class is sealed, and only SingleDetailScreen passes data,
     * its store, into the resulting state.
     */
    fun toNavTarget(): DetailViewModel.DetailState {
        return when (this) {
            is SingleDetailScreen -> {
                DetailViewModel.DetailState.DetailSingle(store)
            }
            is MultiDetailScreen -> {
                DetailViewModel.DetailState.DetailMulti
            }
            is ListScreen -> {
                DetailViewModel.DetailState.ListState
            }
        }
    }

    /**
     * Found with indexOf, so it depends on the overridden equals methods: MultiDetailScreen gives
     * 0 and ListScreen gives 1. A SingleDetailScreen gives 0 because its list holds a new instance
     * that is equal by store.
     */
    val index: Int
        get() = this.all.indexOf(this)
    /**
     * A new list is built on every access, and for a single screen it holds a fresh
     * SingleDetailScreen with the same store rather than this instance.
     */
    val all: List<RealtimeScreen>
        get() = when (this) {
            is SingleDetailScreen -> {
                listOf(SingleDetailScreen(this.store))
            }
            else -> {
                listOf(MultiDetailScreen, ListScreen)
            }
        }

    object MultiDetailScreen : RealtimeScreen(
        "realtime", "detail", { RealtimeDetailFragment() }
    ) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int is only a marker. createFromParcel reads it back, ignores it and returns the
            // singleton, so the object keeps its identity after unparceling.
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0
        override fun toString(): String = "DetailMulti"
        // Any MultiDetailScreen equals any other, so the fixed hashCode constant below stays
        // consistent with this equals.
        override fun equals(other: Any?): Boolean = (other is MultiDetailScreen)
        override fun hashCode(): Int = -1999854199

        // @JvmField exposes CREATOR as a plain static field on the object's class, where the
        // Parcelable mechanism looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<MultiDetailScreen> = object : Parcelable.Creator<MultiDetailScreen> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { MultiDetailScreen }
            override fun newArray(size: Int) = arrayOfNulls<MultiDetailScreen?>(size)
        }
    }

    /**
     * Its kind builds the detail fragment through RealtimeDetailFragment2.make with this screen's
     * store and false.
     */
    class SingleDetailScreen(val store: Store) : RealtimeScreen(
        "realtime", "detail", { RealtimeDetailFragment2.make(store, false) }
    ) {
        // Only the store is written. The group, tag and kind are rebuilt by the constructor when
        // CREATOR reads it back.
        override fun writeToParcel(
            parcel: Parcel, flags: Int
        ) = parcel.writeParcelable(this@SingleDetailScreen.store, flags)

        override fun describeContents(): Int = 0
        override fun toString(): String = "DetailSingle(store=${this@SingleDetailScreen.store})"
        // A non-SingleDetailScreen argument yields a null otherStore, which never equals the
        // non-null store, so the result is false.
        override fun equals(other: Any?): Boolean {
            val otherStore = (other as? SingleDetailScreen)?.store
            return otherStore == this@SingleDetailScreen.store
        }

        override fun hashCode(): Int = this@SingleDetailScreen.store.hashCode()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SingleDetailScreen> = object : Parcelable.Creator<SingleDetailScreen> {
                // The store is read with this class's class loader, and the !! throws a
                // NullPointerException if the read returns null.
                override fun createFromParcel(parcel: Parcel) = SingleDetailScreen(
                    parcel.readParcelable<Store>(SingleDetailScreen::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<SingleDetailScreen?>(size)
            }
        }
    }

    /**
     * Uses a different group string from the two detail screens and builds a MebviewAlertFragment
     * for the "/storeSummaryToday" path.
     */
    object ListScreen : RealtimeScreen(
        "realtime_all_store", "list", {
            MebviewAlertFragment.newInstance(
                "/storeSummaryToday",
                title = 2131952061
            )
        }
    ) {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "List"
        override fun equals(other: Any?): Boolean = (other is ListScreen)
        override fun hashCode(): Int = 798659997

        @JvmField
        val CREATOR: Parcelable.Creator<ListScreen> = object : Parcelable.Creator<ListScreen> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { ListScreen }
            override fun newArray(size: Int) = arrayOfNulls<ListScreen?>(size)
        }
    }
}
