package io.melrevex.qnsp

import kotlinx.serialization.Serializable

/**
 * Serializes as an object with a single "events" array; visible only inside this file.
 */
@Serializable
private data class EventsBatch(val events: List<LogEventRequest>)
