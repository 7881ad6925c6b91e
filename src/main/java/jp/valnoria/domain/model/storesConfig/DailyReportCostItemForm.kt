/*
 * Holds the editable fields of a cost item with an optional costItemId, and defines equality and
 * hashing that ignore both the order and the repetition of akrCodes.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonClass
import java.util.Objects

@JsonClass(generateAdapter = true)
data class DailyReportCostItemForm (
    val akrCodes: List<String>,
    val costCategoryType: String,
    val costItemId: String?,
    val costItemName: String
) {
  // Store codes compared as a set, so their order does not affect equality

  @Transient
  private val akrCodeSet  = akrCodes.toSet()
  /**
   * Duplicates also collapse, so akrCodes [A, A, B] and [B, A] give equal sets and the forms
   * compare equal; hashCode uses the same set, so equal forms share a hash.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DailyReportCostItemForm) return false
    if (this.akrCodeSet != other.akrCodeSet) return false
    if (this.costCategoryType != other.costCategoryType) return false
    if (this.costItemId != other.costItemId) return false
    if (this.costItemName != other.costItemName) return false
    return true
  }

  override fun hashCode(): Int = Objects.hash(akrCodeSet, costCategoryType, costItemId, costItemName)

}
