/*
 * Lists store features, each with a lowercase code. Each constant is parcelled by its enum name,
 * and the creator reads it back with valueOf.
 */
package app.store.feature

import android.os.Parcel
import android.os.Parcelable

enum class StoreFeature(val code: String) : Parcelable {
  ARG("arg"),
  SFT("sft"),
  APY("apy"),
  MPA("mpa"),
  ORD("ord"),
  RB("rb"),
  ACD("acd"),
  AWT("awt"),
  RSV("rsv"),
  ACS("acs"),
  KWS("kws"),
  SKM("skm"),
  UNDEFINED("undefined"),
  ;

  override fun describeContents(): Int = 0

  /**
   * Only the name is written, not code, so renaming a constant changes what is parcelled.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

  class StoreFeatureCreator : Parcelable.Creator<StoreFeature> {
    // A null string or an unknown name throws instead of giving UNDEFINED.
    override fun createFromParcel(source: Parcel): StoreFeature = valueOf(source.readString()!!)
    override fun newArray(size: Int): Array<StoreFeature?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StoreFeature> = StoreFeatureCreator()
  }
}
