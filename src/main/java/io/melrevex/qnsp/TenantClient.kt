/*
 * Posts a CreateTenantRequest, encoded with the transport's own Json instance, to the tenant path
 * and returns the response body as an untyped JsonObject from the shared Transport.
 */
package io.melrevex.qnsp

import io.melrevex.qnsp.internal.RequestOptions
import io.melrevex.qnsp.internal.Transport
import kotlinx.serialization.json.JsonObject

private const val PREFIX = "/proxy/tenant/v1"

/** Tenant Service (`/proxy/tenant/v1/...`). */
public class TenantClient internal constructor(
    private val transport: Transport,
) {
    /**
     * Java callers also get a one-argument overload that passes a null idempotency key.
     */
    @JvmOverloads
    public fun createTenant(req: CreateTenantRequest, idempotencyKey: String? = null): JsonObject =
        transport.requestJson(
            method = "POST",
            path = "$PREFIX/tenants",
            bodyJson = transport.json.encodeToString(CreateTenantRequest.serializer(), req),
            options = RequestOptions(idempotencyKey = idempotencyKey),
        )
}
