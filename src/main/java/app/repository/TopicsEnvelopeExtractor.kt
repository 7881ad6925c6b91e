package app.repository

import Ha.d_2
import jp.valnoria.domain.model.Envelope
import jp.valnoria.infrastructure.api.response.storesummarydetail.TopicsWrapper

object TopicsEnvelopeExtractor : d_2<Envelope, TopicsWrapper> {
    override fun apply(t: Envelope): TopicsWrapper {
        // Throws ClassCastException when the envelope result is not a TopicsWrapper.
        return t.result as TopicsWrapper
    }
}
