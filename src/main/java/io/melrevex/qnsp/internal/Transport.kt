/*
 * Sends the SDK's HTTP requests over one java.net.http client. requestJson and execute turn a JSON
 * string into bytes plus headers, and requestBytes posts an activation record while the activated
 * flag is still false. send then adds the bearer key, returns the body text for statuses below 400
 * and turns every other status into an exception. The activated flag is the only mutable state.
 */
package io.melrevex.qnsp.internal

import io.melrevex.qnsp.QnspApiException
import io.melrevex.qnsp.QnspAuthException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest.BodyPublishers
import java.net.http.HttpRequest.newBuilder
import java.net.http.HttpResponse.BodyHandlers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

/**
 * Used both for JSON request bodies and for the activation POST.
 */
private val JSON_TYPE = mapOf("Content-Type" to "application/json")

/** The transport that a QnspClient's service clients share; it activates the client before its first request. */
internal class Transport(
    private val baseUrl: String,
    private val apiKey: String,
) {
    // The default Json configuration leaves out properties still at their default value, so a
    // LogEventRequest whose metadata is null is sent with no metadata key.
    val json: Json = Json
    private val http = HttpClient.newHttpClient()

    // Turns true only after the activation POST returns a status below 400, because send throws
    // before the flag is set otherwise.
    @Volatile private var activated = false

    // The answer must be a JSON object; .jsonObject throws IllegalArgumentException for an array
    // or a primitive.
    fun requestJson(method: String, path: String, bodyJson: String?, options: RequestOptions = RequestOptions()): JsonObject =
        json.parseToJsonElement(execute(method, path, bodyJson, options)).jsonObject

    fun execute(method: String, path: String, bodyJson: String?, options: RequestOptions): String {
        // Content-Type is added only when there is a body, and Idempotency-Key only when options
        // carries one. For example, body "{}" with key k1 gives both headers, while a null body
        // with no key gives an empty map.
        val headers = (if (bodyJson == null) emptyMap() else JSON_TYPE) +
            listOfNotNull(options.idempotencyKey?.let { "Idempotency-Key" to it })
        // toByteArray encodes the string as UTF-8.
        return requestBytes(method, path, bodyJson?.toByteArray(), headers)
    }

    /** Sends [body] as it is, with [headers]. */
    fun requestBytes(method: String, path: String, body: ByteArray?, headers: Map<String, String>): String {
        if (!activated) {
            val activation = ActivationRequestBody(sdkId = "kotlin", sdkVersion = "0.1.0", runtime = "jvm " + System.getProperty("java.version"))
            // The activation goes through send, so a failing status throws here and the caller's
            // own request is not sent.
            send("POST", "/proxy/sdk/v1/activate", json.encodeToString(ActivationRequestBody.serializer(), activation).toByteArray(), JSON_TYPE)
            // Set after the POST, so a failed activation leaves the flag false and the next
            // request tries again.
            activated = true
        }
        return send(method, path, body, headers)
    }

    private fun send(method: String, path: String, body: ByteArray?, headers: Map<String, String>): String {
        val request = newBuilder(URI.create(baseUrl + path))
            .method(method, body?.let { BodyPublishers.ofByteArray(it) } ?: BodyPublishers.noBody())
            .header("Authorization", "Bearer $apiKey")
        headers.forEach { (name, value) -> request.header(name, value) }
        // This is a blocking call. The body is decoded with the charset named in the response's
        // Content-Type, or UTF-8 if none is named.
        val response = http.send(request.build(), BodyHandlers.ofString())
        val status = response.statusCode()
        // Any status below 400, including 204 and redirects, returns the body text, which may be
        // empty.
        if (status < 400) return response.body()
        // The error body may not be JSON, or may not be an object; runCatching turns either
        // failure into null.
        val error = runCatching { json.parseToJsonElement(response.body()).jsonObject }.getOrNull()
        // Falls back to the raw body when there is no usable message field. For example,
        // {"code":"not_found","message":"no x"} gives message "no x" and code "not_found".
        val message = (error?.get("message") as? JsonPrimitive)?.contentOrNull ?: response.body()
        val code = (error?.get("code") as? JsonPrimitive)?.contentOrNull
        // A 401 or 403 carries only message and code. Every other status from 400 up becomes
        // QnspApiException with status, code and raw body.
        if (status == 401 || status == 403) throw QnspAuthException(message, code)
        throw QnspApiException(message, status, code, response.body())
    }
}
