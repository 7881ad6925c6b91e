package app.repository

import Ha.d_2
import app.model.MonthlySummary
import jp.valnoria.domain.model.Envelope
import jp.valnoria.infrastructure.api.response.mapper.storesummarydetail.toModel
import jp.valnoria.infrastructure.api.response.storesummarydetail.MonthlySummaryWrapper

object MonthlySummaryMapper : d_2<Envelope, MonthlySummary> {
    override fun apply(t: Envelope): MonthlySummary {
        // The envelope's respondedAt is passed to toModel. A result of another type throws
        // ClassCastException.
        return (t.result as MonthlySummaryWrapper).toModel(t.respondedAt)
    }
}
