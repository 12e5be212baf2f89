// Stand-in for the sync server: a JDK HttpServer on 127.0.0.1 that does the server's part of the
// sync protocol (design.md) with its state in memory, and takes the photo uploads.
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The sync server stand-in, seeded from JSON such as
 * `{"tokens":["t1"],"task":{…},"check":{…},"release":{…},"maxBytes":5000000,"slotMillis":900000}`
 * (an optional "uploadUrl" sends the photos elsewhere). Set [url] as the system property sync.url.
 */
class SyncServer(seed: String) {
    private val state = Json.parseToJsonElement(seed).jsonObject
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The endpoint SyncClient posts to. */
    val url = "http://127.0.0.1:${server.address.port}/api/android"

    /** The paired tokens. */
    val tokens: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @Volatile var task: JsonElement = state["task"] ?: JsonNull
    @Volatile var check: JsonElement = state["check"] ?: JsonNull
    @Volatile var release: JsonElement = state["release"] ?: JsonNull
    @Volatile var maxBytes: Long = state["maxBytes"]?.jsonPrimitive?.long ?: 5_000_000L
    @Volatile var slotMillis: Long = state["slotMillis"]?.jsonPrimitive?.long ?: 900_000L
    @Volatile var uploadUrl: String =
        state["uploadUrl"]?.jsonPrimitive?.content ?: "http://127.0.0.1:${server.address.port}/upload"

    /** Push tokens registered with register_push, by pairing token. */
    val pushTokens: MutableMap<String, String> = ConcurrentHashMap()

    /** Issued upload slots: the form fields each upload must carry, by key. */
    val slots: MutableMap<String, Map<String, String>> = ConcurrentHashMap()

    /** Photo files received by the upload, by key. */
    val uploads: MutableMap<String, ByteArray> = ConcurrentHashMap()

    /** Photos committed with photo_done: the data sent with each, by key. */
    val photos: MutableMap<String, JsonObject> = ConcurrentHashMap()

    init {
        state["tokens"]?.jsonArray?.forEach { tokens.add(it.jsonPrimitive.content) }
        server.createContext("/api/android", ::sync)
        server.createContext("/upload", ::upload)
        server.start()
    }

    fun stop() = server.stop(0)

    private fun sync(ex: HttpExchange) {
        val request = runCatching { Json.parseToJsonElement(ex.requestBody.readAllBytes().decodeToString()).jsonObject }
            .getOrNull()
        val token = request?.get("token")?.jsonPrimitive?.content
        val data = request?.get("data") as? JsonObject ?: JsonObject(emptyMap())
        if (token == null || token !in tokens) {
            return answer(ex, 401, refusal("This pairing token is not known to the server."))
        }
        when (request["action"]?.jsonPrimitive?.content) {
            "test_sync", "sync" -> answer(ex, 200, buildJsonObject {
                put("success", true)
                put("task", task)
                put("check", check)
                put("release", release)
            })
            "register_push" -> {
                val push = data["token"]?.jsonPrimitive?.content
                    ?: return answer(ex, 400, refusal("No push token was sent."))
                pushTokens[token] = push
                answer(ex, 200, ok())
            }
            "photo_slot" -> {
                val key = "photos/${UUID.randomUUID()}.jpg"
                val fields = mapOf(
                    "key" to key,
                    "policy" to UUID.randomUUID().toString(),
                    "expires" to (System.currentTimeMillis() + slotMillis).toString(),
                )
                slots[key] = fields
                answer(ex, 200, buildJsonObject {
                    put("success", true)
                    put("url", uploadUrl)
                    put("key", key)
                    put("fields", JsonObject(fields.mapValues { JsonPrimitive(it.value) }))
                    put("maxBytes", maxBytes)
                })
            }
            "photo_done" -> {
                val key = data["key"]?.jsonPrimitive?.content
                if (key == null || key !in uploads) return answer(ex, 400, refusal("No photo arrived under that key."))
                photos[key] = data
                answer(ex, 200, ok())
            }
            "abandon_task" -> {
                task = JsonNull
                answer(ex, 200, ok())
            }
            else -> answer(ex, 400, refusal("Unknown action."))
        }
    }

    // The signed form post: the slot's fields, then the file.
    private fun upload(ex: HttpExchange) {
        val boundary = ex.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "").orEmpty()
        // Fields are read from anywhere in the form, unlike S3, which ignores any field after the
        // file.
        val parts = ex.requestBody.readAllBytes().toString(Charsets.ISO_8859_1).split("--$boundary").mapNotNull {
            val name = it.substringAfter("name=\"", "").substringBefore('"')
            if (name.isEmpty()) null else name to it.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        }.toMap()
        // The policy is only compared as a string, unlike S3, which checks its signature and
        // conditions.
        val slot = slots[parts["key"]]
        val file = parts["file"]?.toByteArray(Charsets.ISO_8859_1)
        // As S3 does, a form that does not match its slot, a slot past its time and a file over
        // the limit are all a 400.
        val refused = slot == null || file == null || slot.any { (name, value) -> parts[name] != value } ||
            System.currentTimeMillis() >= slot.getValue("expires").toLong() || (maxBytes > 0 && file.size > maxBytes)
        if (!refused) uploads[slot!!.getValue("key")] = file!!
        ex.sendResponseHeaders(if (refused) 400 else 204, -1)
        ex.close()
    }

    private fun ok() = buildJsonObject { put("success", true) }

    private fun refusal(message: String) = buildJsonObject {
        put("success", false)
        put("error", message)
    }

    private fun answer(ex: HttpExchange, code: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
