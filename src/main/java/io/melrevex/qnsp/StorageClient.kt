/*
 * Uploads an object's raw bytes to the storage proxy through Transport.requestBytes, at a path
 * built from the caller's key. The byte reply is parsed with transport.json and read as a
 * JsonObject, so a reply that is not a JSON object makes the call throw.
 */
package io.melrevex.qnsp

import io.melrevex.qnsp.internal.Transport
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Kept apart from SearchClient's PREFIX because a private top-level constant is visible only
 * within its own file.
 */
private const val PREFIX = "/proxy/storage/v1"

/** Storage Service (`/proxy/storage/v1/...`). */
public class StorageClient internal constructor(
    private val transport: Transport,
) {
    /**
     * Sends input.data as raw bytes; Content-Type defaults to application/octet-stream, the other
     * headers go only when set.
     */
    public fun putObject(key: String, input: PutObjectInput): JsonObject =
        transport.json.parseToJsonElement(
            transport.requestBytes(
                method = "PUT",
                path = "$PREFIX/objects/$key",
                body = input.data,
                headers = listOfNotNull(
                    "Content-Type" to (input.contentType ?: "application/octet-stream"),
                    input.sseAlgorithm?.let { "X-Sse-Algorithm" to it },
                    input.metadata?.let { "X-Object-Metadata" to it.toString() },
                ).toMap(),
            ),
        ).jsonObject
}
