/*
 * Wraps the search proxy's index and vector endpoints, with each method building a path under
 * PREFIX and handing the call to the shared Transport. Request objects are encoded with
 * transport.json before sending, and replies come back as raw JsonObject values rather than typed
 * results. Only the create and upsert calls accept an optional idempotency key, which travels in
 * RequestOptions.
 */
package io.melrevex.qnsp

import io.melrevex.qnsp.internal.RequestOptions
import io.melrevex.qnsp.internal.Transport
import kotlinx.serialization.json.JsonObject

/**
 * Every path in this file starts here; being private, it does not clash with the same name in
 * other files.
 */
private const val PREFIX = "/proxy/search/v1"

/** Search Service (`/proxy/search/v1/...`). */
public class SearchClient internal constructor(
    private val transport: Transport,
) {
    @JvmOverloads
    public fun createIndex(req: CreateIndexRequest, idempotencyKey: String? = null): JsonObject =
        transport.requestJson(
            method = "POST",
            path = "$PREFIX/indexes",
            bodyJson = transport.json.encodeToString(CreateIndexRequest.serializer(), req),
            options = RequestOptions(idempotencyKey = idempotencyKey),
        )

    public fun listIndexes(): JsonObject =
        transport.requestJson(method = "GET", path = "$PREFIX/indexes", bodyJson = null)

    /**
     * Uses execute instead of requestJson, so whatever body the server returns is dropped and the
     * method returns Unit.
     */
    public fun deleteIndex(indexName: String) {
        transport.execute(
            method = "DELETE",
            path = "$PREFIX/indexes/$indexName",
            bodyJson = null,
            options = RequestOptions(),
        )
    }

    /**
     * Wraps the list in VectorsBatch and encodes it with that type's serializer rather than
     * sending the list directly.
     */
    @JvmOverloads
    public fun upsertVectors(
        indexName: String,
        vectors: List<Vector>,
        idempotencyKey: String? = null,
    ): JsonObject =
        transport.requestJson(
            method = "POST",
            path = "$PREFIX/indexes/$indexName/vectors",
            bodyJson = transport.json.encodeToString(VectorsBatch.serializer(), VectorsBatch(vectors)),
            options = RequestOptions(idempotencyKey = idempotencyKey),
        )

    /**
     * No options are passed, so a query never carries an idempotency key even though it is a POST.
     */
    public fun query(indexName: String, req: QueryRequest): JsonObject =
        transport.requestJson(
            method = "POST",
            path = "$PREFIX/indexes/$indexName/query",
            bodyJson = transport.json.encodeToString(QueryRequest.serializer(), req),
        )
}
