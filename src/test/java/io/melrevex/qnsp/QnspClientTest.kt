/*
 * Runs QnspClient's service clients against a local HTTP server started from
 * stubs/PlatformServer.java as a separate java process, and checks the path, body and headers that
 * the server echoes back. The companion object starts that process once for the class, waits for
 * its first output line and destroys it after all tests. JUnit creates a test instance per method,
 * so each test gets a new QnspClient and a new activation. The server keeps JSON bodies per path
 * for the whole run, so index and activation lists grow across tests.
 */
package io.melrevex.qnsp

import io.melrevex.qnsp.internal.Transport
import java.net.ServerSocket
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import org.junit.jupiter.api.AfterAll

/**
 * The server accepts only this key, and the client sends it as its bearer token. The auth test
 * uses another key to get a 401.
 */
private const val KEY = "test-key"

/** Each job through QnspClient against the stand-in platform, which these tests start on a free port. */
class QnspClientTest {
    companion object {
        /**
         * Opens and closes a socket on port 0 to pick a port the OS reports as free.
         */
        private val port = ServerSocket(0).use { it.localPort }
        private val baseUrl = "http://127.0.0.1:$port"
        /**
         * Launching java on a .java file runs it as a single-file source program.
         * redirectErrorStream merges stderr into the stream read below.
         */
        private val server = ProcessBuilder("java", "stubs/PlatformServer.java", "$port", KEY).redirectErrorStream(true).start()

        init {
            // Blocks until the server prints, so no test runs before it has started. If the launch
            // fails, this line reads its first error output instead.
            server.inputReader().readLine() // its first line says it is listening
        }

        @JvmStatic @AfterAll
        fun stop() {
            server.destroy()
        }
    }

    private val client = QnspClient(baseUrl = baseUrl, apiKey = KEY)

    /**
     * toString gives JSON text, so the path is compared with its quotes. The body is compared as
     * JSON text, or as the byte count the server reports for a non-JSON body.
     */
    private fun assertEcho(path: String, body: String, answer: JsonObject) {
        assertEquals("\"$path\"", answer["path"].toString())
        assertEquals(body, answer["body"].toString())
    }

    @Test
    fun createsListsAndDeletesAnIndex() {
        val created = client.search.createIndex(CreateIndexRequest(name = "crud", dimensions = 2), idempotencyKey = "k1")
        assertEcho("/proxy/search/v1/indexes", """{"name":"crud","dimensions":2}""", created)
        // The server lowercases header names, so idempotency-key is looked up in lowercase.
        assertEquals("\"k1\"", (created["headers"] as JsonObject)["idempotency-key"].toString())
        // A GET returns every JSON body kept for that path, and the name is found by a substring
        // search.
        assertEquals(true, "\"crud\"" in client.search.listIndexes()["items"].toString())
        client.search.deleteIndex("crud")
        assertEquals(false, "\"crud\"" in client.search.listIndexes()["items"].toString())
    }

    @Test
    fun upsertsAndQueriesVectors() {
        val vectors = listOf(Vector(id = "a", values = listOf(1.0, 0.0)), Vector(id = "b", values = listOf(0.0, 1.0)))
        assertEcho("/proxy/search/v1/indexes/docs/vectors", """{"vectors":[{"id":"a","values":[1.0,0.0]},{"id":"b","values":[0.0,1.0]}]}""",
            client.search.upsertVectors(indexName = "docs", vectors = vectors))
        assertEcho("/proxy/search/v1/indexes/docs/query", """{"vector":[1.0,0.0],"topK":1}""",
            client.search.query(indexName = "docs", req = QueryRequest(vector = listOf(1.0, 0.0), topK = 1)))
    }

    @Test
    fun errorsCarryStatusAndCode() {
        // The wrong key makes the activation POST fail first with 401 and code unauthorized.
        val auth = assertFailsWith<QnspAuthException> { QnspClient(baseUrl = baseUrl, apiKey = "wrong").search.listIndexes() }
        assertEquals("unauthorized", auth.code)
        // No kept body has the name missing, so the DELETE gets 404 with a JSON error body.
        val api = assertFailsWith<QnspApiException> { client.search.deleteIndex("missing") }
        assertEquals(404, api.statusCode)
        assertEquals("not_found", api.code)
    }

    @Test
    fun activatesOncePerClient() {
        // Each look is a new client, so it adds its own activation before it lists them.
        val activations = { Transport(baseUrl, KEY).requestJson("GET", "/proxy/sdk/v1/activate", null)["items"]!!.jsonArray }
        val before = activations().size
        client.search.listIndexes()
        client.search.listIndexes()
        val after = activations()
        // The two listIndexes calls add one activation, and the second look adds its own. For
        // example, before 3 gives after 5.
        assertEquals(before + 2, after.size)
        // startsWith stops before the java.version text, which differs between JVMs.
        assertEquals(true, after.last().toString().startsWith("""{"sdkId":"kotlin","sdkVersion":"0.1.0","runtime":"jvm"""))
    }

    @Test
    fun sendsTheServiceRequests() {
        // Each service client sends a JSON body here. The audit event has no metadata key because
        // metadata was left null.
        assertEcho("/proxy/tenant/v1/tenants", """{"name":"acme","tier":"pro"}""",
            client.tenant.createTenant(CreateTenantRequest(name = "acme", tier = "pro")))
        assertEcho("/proxy/vault/v1/secrets", """{"name":"db","payloadB64":"c2VjcmV0"}""",
            client.vault.createSecret(CreateSecretRequest(name = "db", payloadB64 = "c2VjcmV0")))
        assertEcho("/proxy/audit/v1/events", """{"events":[{"action":"login","actorId":"u1"}]}""",
            client.audit.logEvents(listOf(LogEventRequest(action = "login", actorId = "u1"))))
        assertEcho("/proxy/billing/v1/meters", """{"meters":[{"meterId":"calls","quantity":3.0}]}""",
            client.billing.ingestMeters(listOf(IngestMeterRequest(meterId = "calls", quantity = 3.0))))
        assertEcho("/proxy/crypto/v1/assets/discover", """{"targets":["host-1"]}""",
            client.cryptoInventory.discoverAssets(DiscoverAssetsRequest(targets = listOf("host-1"))))
    }

    @Test
    fun putsAnObjectAsRawBytesWithItsHeaders() {
        val metadata = buildJsonObject { put("owner", "u1") }
        val answer = client.storage.putObject(key = "a.txt", input = PutObjectInput(data = "hello".toByteArray(), metadata = metadata))
        // "hello" is five bytes and not JSON, so the server echoes its length.
        assertEcho("/proxy/storage/v1/objects/a.txt", "5", answer)
        val headers = answer["headers"] as JsonObject
        // No contentType was given, so putObject's default is sent.
        assertEquals("\"application/octet-stream\"", headers["content-type"].toString())
        // The metadata object travels as its JSON text in one header, so the echo shows it escaped
        // inside a JSON string.
        assertEquals("\"{\\\"owner\\\":\\\"u1\\\"}\"", headers["x-object-metadata"].toString())
        // sseAlgorithm was left null, so the header is not sent.
        assertEquals(null, headers["x-sse-algorithm"])
    }
}
