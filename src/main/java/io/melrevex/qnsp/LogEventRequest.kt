package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * JvmOverloads lets Java callers omit actorId and metadata, leaving both null.
 */
@Serializable
data class LogEventRequest @JvmOverloads constructor(
    val action: String,
    val actorId: String? = null,
    val metadata: JsonObject? = null,
)
