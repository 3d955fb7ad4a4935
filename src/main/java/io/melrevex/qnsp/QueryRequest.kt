/*
 * Serializable vector query with a topK count; JvmOverloads lets Java callers omit the filter,
 * which defaults to null.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class QueryRequest @JvmOverloads constructor(
  val vector: List<Double>,
  val topK: Int,
  val filter: JsonObject? = null
)
