/*
 * Pairs a record with deposit and withdrawal lists; reading either before it is assigned throws.
 */
package app.veltatix

data class VeltaTixWithRelation(
    var veltaTix: VeltaTixEntity
) {
    lateinit var deposits: List<VeltaTixEntity.DepositEntity>
    lateinit var withdrawals: List<VeltaTixEntity.WithdrawalEntity>
}
