/*
 * Serializable tenant-creation payload: only name is required, while slug, tier, parent tenant ID
 * and metadata default to null.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class CreateTenantRequest @JvmOverloads constructor(
    val name: String,
    val slug: String? = null,
    val tier: String? = null,
    val parentTenantId: String? = null,
    val metadata: JsonObject? = null,
)
