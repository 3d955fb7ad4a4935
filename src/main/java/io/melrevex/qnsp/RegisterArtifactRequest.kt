/*
 * Serializable artifact registration with name, hash and storageId; JvmOverloads lets Java callers
 * omit the trailing type and metadata, both null by default.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class RegisterArtifactRequest @JvmOverloads constructor(
  val name: String,
  val hash: String,
  val storageId: String,
  val type: String? = null,
  val metadata: JsonObject? = null
)
