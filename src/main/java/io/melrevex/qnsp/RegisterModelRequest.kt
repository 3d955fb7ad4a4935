/*
 * Serializable request body with a model's name, version and provider, plus optional capabilities
 * and JSON metadata defaulting to null.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class RegisterModelRequest @JvmOverloads constructor(
    val name: String,
    val version: String,
    val provider: String,
    val capabilities: List<String>? = null,
    val metadata: JsonObject? = null,
)
