package app.repository

import app.boxing.awaitMaybe
import app.collections.ProviderPair
import app.repository2.RegiDatabase
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.response.mapper.toDetailDorviTixModels
import java.time.LocalDate

/**
* 店舗のレギ情報を取得するリポジトリ
*/
class RegiRepository(
    private val valnoRiaApi: ValnoRiaApi,
    private val regiDatabase: RegiDatabase,
    private val schedulerProvider: ProviderPair
) : RegiDataRepository {

    /**
     * Returns the envelope's result directly, with no caching and no local write. Storing it is
     * left to saveRegiChecks.
     */
    override suspend fun fetchRegiData(akrCode: String, businessDate: String): RegiResponse = valnoRiaApi.getRegiData(akrCode, businessDate).result

    override suspend fun saveRegiChecks(regiChecks: List<DorviTix>) {
        regiDatabase.saveRegiChecks(regiChecks)
    }

    override suspend fun deleteRegiChecks(akrCode: String) {
        regiDatabase.deleteRegiChecks(akrCode)
    }

    override fun observeRegiChecks(akrCode: String) = regiDatabase.observeRegiChecks(akrCode)

    override fun observeRegiSync() = regiDatabase.observeRegiSync()

    override suspend fun saveRegiDetails(akrCode: String, detailRegiChecks: List<DetailDorviTix>) {
        regiDatabase.saveRegiDetails(detailRegiChecks)
    }

    override fun observeRegiDetails(akrCode: String) = regiDatabase.observeRegiDetails(akrCode)

    /**
     * LocalDate.toString gives ISO-8601 year-month-day text, which is the form sent as the
     * business date. The response is only converted to models here, not saved.
     */
    override suspend fun fetchDetailRegiChecks(akrCode: String, businessDate: LocalDate) =
        valnoRiaApi.getDetailRegiChecks(akrCode, businessDate.toString()).awaitMaybe(schedulerProvider)
            .result.detailRegiChecks.toDetailDorviTixModels()
}
