/*
 * Holds a model ID and JSON input for serialization, with stream and metadata defaulting to null.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class InferenceRequest @JvmOverloads constructor(
    val modelId: String,
    val input: JsonObject,
    val stream: Boolean? = null,
    val metadata: JsonObject? = null
)
