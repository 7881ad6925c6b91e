/*
 * Adapts an API envelope holding a monthly summary wrapper into a MonthlySummary, for use as an
 * RxJava map function.
 */
package app.repository

import io.reactivex.rxjava3.functions.Function
import app.model.MonthlySummary
import jp.valnoria.domain.model.Envelope
import jp.valnoria.infrastructure.api.response.mapper.storesummarydetail.toModel
import jp.valnoria.infrastructure.api.response.storesummarydetail.MonthlySummaryWrapper

/**
 * The object keeps no state, so one instance can be shared by every stream that maps these
 * envelopes.
 */
object MonthlySummaryMapper : Function<Envelope<MonthlySummaryWrapper>, MonthlySummary> {
    override fun apply(t: Envelope<MonthlySummaryWrapper>): MonthlySummary {
        // The envelope's respondedAt is passed to toModel.
        return t.result.toModel(t.respondedAt)
    }
}
