/*
 * Serializable request carrying optional target and mode lists plus free-form JSON options.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field defaults to null, so Java callers may omit trailing arguments.
 */
@Serializable
data class DiscoverAssetsRequest @JvmOverloads constructor(
    val targets: List<String>? = null,
    val modes: List<String>? = null,
    val options: JsonObject? = null
)
