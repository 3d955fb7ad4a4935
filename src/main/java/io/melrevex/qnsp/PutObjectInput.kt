/*
 * Upload input: raw bytes with optional content type, sseAlgorithm and JSON metadata.
 */
package io.melrevex.qnsp

import kotlinx.serialization.json.JsonObject

public data class PutObjectInput @JvmOverloads constructor(
    val data: ByteArray,
    val contentType: String? = null,
    val sseAlgorithm: String? = null,
    val metadata: JsonObject? = null,
)
