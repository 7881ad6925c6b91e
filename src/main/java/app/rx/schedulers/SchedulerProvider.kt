package app.rx.schedulers

import Da.b_2
import Ea.l_2
import Ya.a_2
import app.collections.ProviderPair

/**
 * Both getters delegate on every call; this object stores nothing.
 */
object SchedulerProvider : ProviderPair<l_2> {
    override fun getFirstProvider(): l_2 = b_2.e()
    override fun getSecondProvider(): l_2 = a_2.b()
}
