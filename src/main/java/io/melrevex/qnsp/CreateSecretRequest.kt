/*
 * Serializable data with a name, a payloadB64 string, and an optional algorithm and JSON object
 * metadata, both defaulting to null.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CreateSecretRequest @JvmOverloads constructor(
    val name: String,
    val payloadB64: String,
    val algorithm: String? = null,
    val metadata: JsonObject? = null
)
