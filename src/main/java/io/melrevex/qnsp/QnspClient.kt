/*
 * Builds one Transport from the base URL and API key and hands that same instance to all seven
 * service clients, so they share one HTTP client, one bearer key and one activation flag.
 */
package io.melrevex.qnsp

import io.melrevex.qnsp.internal.Transport

/** Entry point: one client per platform service, all sharing one transport to [baseUrl]. */
public class QnspClient(baseUrl: String, apiKey: String) {
    private val transport = Transport(baseUrl = baseUrl, apiKey = apiKey)

    public val search: SearchClient = SearchClient(transport)
    public val tenant: TenantClient = TenantClient(transport)
    public val vault: VaultClient = VaultClient(transport)
    public val audit: AuditClient = AuditClient(transport)
    public val billing: BillingClient = BillingClient(transport)
    public val cryptoInventory: CryptoInventoryClient = CryptoInventoryClient(transport)
    public val storage: StorageClient = StorageClient(transport)
}
