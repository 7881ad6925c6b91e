/*
 * Unwraps the result from a topics envelope and drops the envelope's other data, as the first step
 * of the topics mapping chain.
 */
package app.repository

import io.reactivex.rxjava3.functions.Function
import jp.valnoria.domain.model.Envelope
import jp.valnoria.infrastructure.api.response.storesummarydetail.TopicsWrapper

object TopicsEnvelopeExtractor : Function<Envelope<TopicsWrapper>, TopicsWrapper> {
    override fun apply(t: Envelope<TopicsWrapper>): TopicsWrapper {
        return t.result as TopicsWrapper
    }
}
