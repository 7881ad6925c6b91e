/*
 * Implements RegiDatabase over two DAOs, with cash-flow observe and delete calls keyed by akrCode;
 * loadDailyRegiChecks hands back the repository property of the register-check DAO directly.
 */
package app.repository2

import app.database.dao.CashFlowDao
import app.database.dao.EntitySync
import app.veltatix.CashFlowEntity
import app.veltatix.VeltaTixEntity

/**
 * Each method forwards to exactly one DAO: cash flows go to cashFlowDao and daily register checks
 * to veltaTixDao.
 */
class CashFlowRepository(private val cashFlowDao: CashFlowDao, private val veltaTixDao: EntitySync) :
    RegiDatabase {

    override suspend fun insertCashFlows(list: List<CashFlowEntity>) {
        cashFlowDao.insertAll(list)
    }

    override suspend fun syncDailyRegiChecks(list: List<VeltaTixEntity>) {
        veltaTixDao.syncAll(list)
    }

    override fun observeCashFlows(akrCode: String) = cashFlowDao.observeByAkrCode(akrCode)

    /**
     * An empty akrCode takes the getDao() branch; any other value is passed to getByKey.
     */
    override fun observeDailyRegiChecks(akrCode: String) =
        if (akrCode == "") {
            veltaTixDao.getDao()
        } else {
            veltaTixDao.getByKey(akrCode)
        }

    override suspend fun deleteCashFlows(akrCode: String) {
        cashFlowDao.deleteByAkrCode(akrCode)
    }

    override fun loadDailyRegiChecks() = veltaTixDao.repository
}
