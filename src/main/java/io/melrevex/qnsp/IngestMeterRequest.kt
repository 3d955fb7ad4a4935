/*
 * Holds a meter ID and quantity for serialization, with occurredAt and metadata defaulting to
 * null.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class IngestMeterRequest @JvmOverloads constructor(
    val meterId: String,
    val quantity: Double,
    val occurredAt: String? = null,
    val metadata: JsonObject? = null
)
