/*
 * Posts a CreateSecretRequest, encoded with the transport's Json settings, to the vault secrets
 * path and returns the untyped JsonObject response from the shared Transport.
 */
package io.melrevex.qnsp

import io.melrevex.qnsp.internal.RequestOptions
import io.melrevex.qnsp.internal.Transport
import kotlinx.serialization.json.JsonObject

/**
 * Private to this file, so it does not clash with the same-named tenant prefix.
 */
private const val PREFIX = "/proxy/vault/v1"

/** Vault Service (`/proxy/vault/v1/...`). */
public class VaultClient internal constructor(
    private val transport: Transport,
) {
    @JvmOverloads
    public fun createSecret(req: CreateSecretRequest, idempotencyKey: String? = null): JsonObject =
        transport.requestJson(
            method = "POST",
            path = "$PREFIX/secrets",
            bodyJson = transport.json.encodeToString(CreateSecretRequest.serializer(), req),
            options = RequestOptions(idempotencyKey = idempotencyKey),
        )
}
