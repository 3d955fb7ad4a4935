/*
 * Posts usage meters to the billing service's meters endpoint and returns the JSON reply; the list
 * is wrapped in a MetersBatch and encoded with the transport's own Json.
 */
package io.melrevex.qnsp

import io.melrevex.qnsp.internal.RequestOptions
import io.melrevex.qnsp.internal.Transport
import kotlinx.serialization.json.JsonObject

private const val PREFIX = "/proxy/billing/v1"

/** Billing Service (`/proxy/billing/v1/...`). */
public class BillingClient internal constructor(
    private val transport: Transport,
) {
    /**
     * Java also gets an overload that omits the key, passing null.
     */
    @JvmOverloads
    public fun ingestMeters(meters: List<IngestMeterRequest>, idempotencyKey: String? = null): JsonObject =
        transport.requestJson(
            method = "POST",
            path = "$PREFIX/meters",
            bodyJson = transport.json.encodeToString(MetersBatch.serializer(), MetersBatch(meters)),
            options = RequestOptions(idempotencyKey = idempotencyKey),
        )
}
