/*
 * Syncs tasks with a remote server over mutual TLS. The server address and credentials come from
 * SharedPreferences, and the CA certificate, client certificate and client key come from PEM files
 * in filesDir. sync writes a text request: header lines, a blank line, one JSON line per task,
 * then the optional sync key. The request is sent as one length-prefixed frame built by frame. It
 * then reads one framed reply with read and turns it into a SyncReply with parse. sslContext
 * rebuilds the key and trust stores from the files on every sync, so changed files take effect on
 * the next call.
 */
package me.telveto.foreground.network

import android.content.SharedPreferences
import java.io.DataInputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.inject.Inject
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import me.telveto.foreground.data.tasks.Task
import org.json.JSONObject

class RemoteTaskSourceImpl @Inject constructor(
    private val filesDir: File,
    private val sharedPreferences: SharedPreferences
) : RemoteTaskSource {
    /**
     * A missing key gives "", and surrounding whitespace is dropped, so a value of only spaces
     * counts as unset.
     */
    private fun setting(key: String) = sharedPreferences.getString(key, null).orEmpty().trim()

    /**
     * True only when all four settings are non-blank and all three PEM files exist as regular
     * files.
     */
    override fun isConfigured() =
        CREDENTIALS.all { setting(it).isNotEmpty() } && FILES.all { File(filesDir, it).isFile }

    override fun sync(tasks: List<Task>, syncKey: String?): SyncReply {
        val request = buildString {
            append("client: Foreground 1.0\nprotocol: v1\ntype: sync\n")
            append("org: ${setting(ORG)}\nuser: ${setting(USER)}\nkey: ${setting(KEY)}\n\n")
            tasks.forEach { append(it.toJson()).append('\n') }
            syncKey?.let { append(it).append('\n') }
        }
        val server = setting(SERVER)
        val host = server.substringBeforeLast(':')
        // Splits at the last colon, so a value "host:53589" gives port 53589. A value with no
        // colon leaves the whole string as the port, and toInt then throws NumberFormatException.
        val port = server.substringAfterLast(':').toInt()
        // The plain socket connects and reads with a 30 s timeout. It is wrapped in TLS with
        // autoClose set, so closing the SSL socket also closes the plain one.
        Socket().use { plain ->
            plain.apply { connect(InetSocketAddress(host, port), TIMEOUT); soTimeout = TIMEOUT }
            (sslContext().socketFactory.createSocket(plain, host, port, true) as SSLSocket).use { socket ->
                socket.sslParameters = socket.sslParameters.apply { endpointIdentificationAlgorithm = "HTTPS" }
                socket.outputStream.apply { write(frame(request)); flush() }
                // Returning from inside both use blocks closes both sockets after the reply is
                // parsed.
                return parse(read(DataInputStream(socket.inputStream)))
            }
        }
    }

    private fun sslContext(): SSLContext {
        val certificates = CertificateFactory.getInstance("X.509")
        fun certs(name: String) = File(filesDir, name).inputStream().use { certificates.generateCertificates(it).toTypedArray() }
        val trusted = KeyStore.getInstance("PKCS12").apply {
            load(null)
            // Each certificate in the CA file becomes a trusted entry with alias ca0, ca1 and so
            // on, so a file holding a chain trusts all of it.
            certs(CA_CERT).forEachIndexed { i, cert -> setCertificateEntry("ca$i", cert) }
        }
        val keys = KeyStore.getInstance("PKCS12").apply {
            load(null)
            // The key entry uses an empty password, matching the empty password given to
            // KeyManagerFactory.init below. Its chain is every certificate in the client file.
            setKeyEntry("client", privateKey(File(filesDir, CLIENT_KEY).readText()), CharArray(0), certs(CLIENT_CERT))
        }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, CharArray(0)) }
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        return SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, trustManagers.trustManagers, null) }
    }

    companion object {
        const val SERVER = "server"
        const val ORG = "org"
        const val USER = "user"
        const val KEY = "key"
        const val CA_CERT = "ca.cert.pem"
        const val CLIENT_CERT = "client.cert.pem"
        const val CLIENT_KEY = "client.key.pem"
        private val CREDENTIALS = listOf(SERVER, ORG, USER, KEY)
        private val FILES = listOf(CA_CERT, CLIENT_CERT, CLIENT_KEY)
        private const val TIMEOUT = 30_000
        private val RSA_ALGORITHM = byteArrayOf(0x30, 0x0d, 0x06, 0x09, 0x2a, 0x86.toByte(), 0x48, 0x86.toByte(),
            0xf7.toByte(), 0x0d, 0x01, 0x01, 0x01, 0x05, 0x00)

        /**
         * Prefixes the message with a big-endian 4-byte length that counts the prefix itself. "ab"
         * is 2 bytes, so the frame is 00 00 00 06 followed by those 2 bytes.
         */
        fun frame(message: String): ByteArray {
            val bytes = message.toByteArray()
            return ByteBuffer.allocate(bytes.size + 4).putInt(bytes.size + 4).put(bytes).array()
        }

        /**
         * Takes the 4 prefix bytes off the stated length. readFully blocks until that many bytes
         * arrive or throws EOFException. A stated length below 4 gives a negative array size and
         * throws.
         */
        fun read(input: DataInputStream) = ByteArray(input.readInt() - 4).also(input::readFully).decodeToString()

        /**
         * Text before the first blank line holds headers, each split at its first colon. A line
         * without a colon becomes a name with value "", and a repeated name keeps its last value.
         * A missing or non-numeric code becomes 0, and a missing status becomes "". Payload lines
         * starting with "{" are parsed as tasks. The last non-blank payload line not starting with
         * "{" becomes the fourth SyncReply value, or null if there is none.
         */
        fun parse(reply: String): SyncReply {
            val headers = reply.substringBefore("\n\n").lines()
                .associate { it.substringBefore(':').trim() to it.substringAfter(':', "").trim() }
            val payload = reply.substringAfter("\n\n", "").lines().filter { it.isNotBlank() }
            return SyncReply(
                headers["code"]?.toIntOrNull() ?: 0,
                headers["status"].orEmpty(),
                payload.filter { it.startsWith("{") }.map { Task.fromJson(JSONObject(it)) },
                payload.lastOrNull { !it.startsWith("{") },
            )
        }

        fun privateKey(pem: String): PrivateKey {
            // Drops the "-----" armor lines. The MIME decoder skips characters outside the base64
            // alphabet.
            val der = Base64.getMimeDecoder().decode(pem.lines().filterNot { it.startsWith("-----") }.joinToString(""))
            // Key text marked as an RSA private key is wrapped into the PKCS#8 layout that
            // PKCS8EncodedKeySpec expects. That layout is a SEQUENCE (tag 0x30) holding INTEGER 0
            // (bytes 2,1,0), RSA_ALGORITHM and the original key inside an OCTET STRING (tag 0x04).
            // Any other key text is used as decoded.
            val pkcs8 = if ("BEGIN RSA PRIVATE KEY" in pem) der(0x30, byteArrayOf(2, 1, 0) + RSA_ALGORITHM + der(0x04, der)) else der
            return KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(pkcs8))
        }

        /**
         * Builds a DER element from a tag, a length and the content. Sizes below 0x80 take one
         * length byte, sizes below 0x100 take 0x81 plus one byte, and larger sizes take 0x82 plus
         * two bytes. A 300-byte content gets the length bytes 82 01 2C.
         */
        private fun der(tag: Int, content: ByteArray): ByteArray {
            val size = content.size
            val length = when {
                size < 0x80 -> byteArrayOf(size.toByte())
                size < 0x100 -> byteArrayOf(0x81.toByte(), size.toByte())
                else -> byteArrayOf(0x82.toByte(), (size shr 8).toByte(), size.toByte())
            }
            return byteArrayOf(tag.toByte()) + length + content
        }
    }
}
