package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** A vector of values with an id and optional JSON metadata. */
@Serializable
data class Vector @JvmOverloads constructor(val id: String, val values: List<Double>, val metadata: JsonObject? = null)
