package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Request to create a new vector index. */
@Serializable
data class CreateIndexRequest @JvmOverloads constructor(
    val name: String,
    val dimensions: Int,
    val metric: String? = null,
    val algorithm: String? = null,
    val metadata: JsonObject? = null
)
