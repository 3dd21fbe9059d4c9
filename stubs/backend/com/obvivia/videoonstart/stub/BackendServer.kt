// Stand-in for the app's backend server (the real one is not reachable here).
// It answers the two Retrofit calls declared in config/Services.kt:
//   POST api/?action=login   (form fields: username, password, token)
//   POST api/?action=getApp  (form fields: id, gn)
// Answers are computed from a read-only JSON data set (see stubs/backend/sample-data.json);
// nothing is stored between requests.
package com.obvivia.videoonstart.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BackendServer(private val data: JsonObject) {

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    /** Binds to 127.0.0.1 only (port 0 = any free port) and returns the base URL, e.g. "http://127.0.0.1:8080/". */
    @Synchronized
    fun start(port: Int = 0): String {
        check(server == null) { "BackendServer already started" }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/api/") { exchange -> handle(exchange) }
        val pool = Executors.newFixedThreadPool(4)
        http.executor = pool
        http.start()
        server = http
        executor = pool
        return "http://127.0.0.1:${http.address.port}/"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private class BadRequest(message: String) : Exception(message)

    private fun handle(exchange: HttpExchange) {
        try {
            val (status, body) = try {
                route(exchange)
            } catch (e: BadRequest) {
                400 to message(e.message ?: "Permintaan tidak valid")
            }
            send(exchange, status, body)
        } catch (e: Exception) {
            runCatching { send(exchange, 500, message("Kesalahan server")) }
        } finally {
            exchange.close()
        }
    }

    private fun route(exchange: HttpExchange): Pair<Int, JsonObject> {
        val unknown = 404 to message("Action tidak dikenal")
        if (exchange.requestMethod != "POST" || exchange.requestURI.path != "/api/") return unknown
        val action = parseForm(exchange.requestURI.rawQuery ?: "")["action"]
        return when (action) {
            "login" -> login(readForm(exchange))
            "getApp" -> getApp(readForm(exchange))
            else -> unknown
        }
    }

    private fun login(form: Map<String, String>): Pair<Int, JsonObject> {
        val username = form["username"]
        val password = form["password"]
        if (username != null && password != null) {
            for (entry in objects(data.get("users"))) {
                if (string(entry.get("username")) == username && string(entry.get("password")) == password) {
                    val user = entry.get("user")?.takeIf { it.isJsonObject }?.deepCopy() ?: JsonObject()
                    return 200 to JsonObject().apply { add("data", user) }
                }
            }
        }
        return 401 to message("Username atau password salah")
    }

    private fun getApp(form: Map<String, String>): Pair<Int, JsonObject> {
        val idText = form["id"] ?: throw BadRequest("Field id wajib diisi")
        val id = idText.trim().toIntOrNull() ?: throw BadRequest("Field id harus berupa angka")
        val gn = form["gn"]
        if (gn != null) {
            for (entry in objects(data.get("apps"))) {
                val app = entry.get("app")?.takeIf { it.isJsonObject }?.asJsonObject ?: continue
                if (int(app.get("id_app")) == id && string(entry.get("gn")) == gn) {
                    val result = JsonObject()
                    for ((key, value) in entry.entrySet()) {
                        if (key != "gn") result.add(key, value.deepCopy())
                    }
                    return 200 to JsonObject().apply { add("data", result) }
                }
            }
        }
        return 404 to message("Aplikasi tidak ditemukan")
    }

    private fun readForm(exchange: HttpExchange): Map<String, String> {
        val raw = exchange.requestBody.use { String(it.readBytes(), StandardCharsets.UTF_8) }
        return parseForm(raw)
    }

    /** Parses application/x-www-form-urlencoded text; the first occurrence of a name wins. */
    private fun parseForm(raw: String): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        for (pair in raw.split('&')) {
            if (pair.isEmpty()) continue
            val eq = pair.indexOf('=')
            val name = decode(if (eq < 0) pair else pair.substring(0, eq))
            val value = if (eq < 0) "" else decode(pair.substring(eq + 1))
            result.putIfAbsent(name, value)
        }
        return result
    }

    private fun decode(text: String): String = try {
        URLDecoder.decode(text, StandardCharsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        throw BadRequest("Format form tidak valid")
    }

    private fun send(exchange: HttpExchange, status: Int, body: JsonObject) {
        val bytes = gson.toJson(body).toByteArray(StandardCharsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    private fun objects(element: JsonElement?): List<JsonObject> =
        (element?.takeIf { it.isJsonArray } as? JsonArray)?.filter { it.isJsonObject }?.map { it.asJsonObject }
            ?: emptyList()

    private fun string(element: JsonElement?): String? =
        element?.takeIf { it.isJsonPrimitive }?.asString

    private fun int(element: JsonElement?): Int? {
        val primitive = element?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive ?: return null
        return if (primitive.isNumber) runCatching { primitive.asInt }.getOrNull() else primitive.asString.trim().toIntOrNull()
    }

    companion object {
        fun fromFile(path: String = "stubs/backend/sample-data.json"): BackendServer {
            val text = File(path).readText(StandardCharsets.UTF_8)
            return BackendServer(Gson().fromJson(text, JsonObject::class.java))
        }
    }
}

/** For running by hand: `BackendServer [port] [data-file]` (port defaults to 8080). */
fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8080
    val backend = if (args.size > 1) BackendServer.fromFile(args[1]) else BackendServer.fromFile()
    val baseUrl = backend.start(port)
    Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
    println(baseUrl)
}
