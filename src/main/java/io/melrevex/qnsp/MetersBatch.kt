/*
 * Serializable wrapper placing IngestMeterRequest items under a single meters field.
 */
package io.melrevex.qnsp

import kotlinx.serialization.Serializable

@Serializable
internal data class MetersBatch(val meters: List<IngestMeterRequest>)
