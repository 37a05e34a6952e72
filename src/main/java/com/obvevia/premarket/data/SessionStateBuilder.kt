package com.obvevia.premarket.data

/** A session that starts now; the storage keeps its start time. */
data class SessionState(val startedAt: Long)

class SessionStateBuilder {
    fun build(): SessionState = SessionState(System.currentTimeMillis())
}
