package io.melrevex.qnsp

/** The README's example: creates an index, upserts two vectors and queries them. Arguments: base URL, API key. */
fun main(args: Array<String>) {
    val client = QnspClient(baseUrl = args[0], apiKey = args[1])
    println(client.search.createIndex(CreateIndexRequest(name = "docs", dimensions = 2)))
    val vectors = listOf(Vector(id = "a", values = listOf(1.0, 0.0)), Vector(id = "b", values = listOf(0.0, 1.0)))
    println(client.search.upsertVectors(indexName = "docs", vectors = vectors))
    println(client.search.query(indexName = "docs", req = QueryRequest(vector = listOf(1.0, 0.0), topK = 1)))
}
