/*
 * Sends asset-discovery requests to the crypto inventory service through the injected Transport.
 * The request is encoded with the transport's own JSON instance, and the response comes back as a
 * JsonObject.
 */
package io.melrevex.qnsp

import io.melrevex.qnsp.internal.RequestOptions
import io.melrevex.qnsp.internal.Transport
import kotlinx.serialization.json.JsonObject

private const val PREFIX = "/proxy/crypto/v1"

/** Crypto Inventory Service (`/proxy/crypto/v1/...`). */
public class CryptoInventoryClient internal constructor(
    private val transport: Transport,
) {
    /**
     * With JvmOverloads, Java callers can omit the idempotency key, which then defaults to null.
     */
    @JvmOverloads
    public fun discoverAssets(req: DiscoverAssetsRequest, idempotencyKey: String? = null): JsonObject =
        transport.requestJson(
            method = "POST",
            path = "$PREFIX/assets/discover",
            bodyJson = transport.json.encodeToString(DiscoverAssetsRequest.serializer(), req),
            options = RequestOptions(idempotencyKey = idempotencyKey),
        )
}
