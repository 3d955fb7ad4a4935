package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Request to create a new cryptographic key. Algorithm and purpose are required; metadata is optional. */
@Serializable
data class CreateKeyRequest @JvmOverloads constructor(
    val algorithm: String,
    val purpose: String,
    val metadata: JsonObject? = null
)
