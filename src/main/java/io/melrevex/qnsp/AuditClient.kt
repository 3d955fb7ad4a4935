/*
 * Posts a list of audit events as one JSON batch through the shared Transport and returns the
 * parsed JSON response.
 */
package io.melrevex.qnsp

import io.melrevex.qnsp.internal.RequestOptions
import io.melrevex.qnsp.internal.Transport
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

private const val PREFIX = "/proxy/audit/v1"

/**
 * Makes the body an object with an events field rather than a bare array.
 */
@Serializable
private data class EventsBatch(val events: List<LogEventRequest>)

/** Audit Service (`/proxy/audit/v1/...`). */
public class AuditClient internal constructor(
    private val transport: Transport,
) {
    /**
     * JvmOverloads lets Java callers omit the idempotency key.
     */
    @JvmOverloads
    public fun logEvents(events: List<LogEventRequest>, idempotencyKey: String? = null): JsonObject =
        transport.requestJson(
            method = "POST",
            path = "$PREFIX/events",
            bodyJson = transport.json.encodeToString(EventsBatch.serializer(), EventsBatch(events)),
            options = RequestOptions(idempotencyKey = idempotencyKey),
        )
}
