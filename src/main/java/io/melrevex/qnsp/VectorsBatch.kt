package io.melrevex.qnsp

import kotlinx.serialization.Serializable

/** Serializes as {"vectors": [...]}. */
@Serializable
internal data class VectorsBatch(val vectors: List<Vector>)
