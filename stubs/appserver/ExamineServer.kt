// Stand-in for the app server, which cannot be had: answers the examine-status endpoint with the code,
// audit flag and online text that it was started with.
package appserver

import fi.iki.elonen.NanoHTTPD

class ExamineServer(port: Int, private val code: Int, private val audit: Boolean, private val online: String?) :
    NanoHTTPD("localhost", port) {

    override fun serve(session: IHTTPSession): Response {
        if (session.uri != "/app/examineStatus") {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found")
        }
        val onlineField = online?.let { ",\"online\":\"" + it.replace("\\", "\\\\").replace("\"", "\\\"") + "\"" } ?: ""
        return newFixedLengthResponse(Response.Status.OK, "application/json",
            "{\"code\":$code,\"data\":{\"audit\":$audit$onlineField}}")
    }
}

/** Arguments: port code audit [online]. */
fun main(args: Array<String>) {
    ExamineServer(args[0].toInt(), args[1].toInt(), args[2].toBoolean(), args.getOrNull(3))
        .start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
}
