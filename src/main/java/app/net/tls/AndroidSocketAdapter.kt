/*
 * Adapts platform TLS sockets for ALPN. SSLSockets decides which sockets are supported, and the
 * adapter is available only when ac.j_2.a_2.c() holds on Android 10 (API 29) or newer. Configuring
 * a socket enables session tickets and writes the converted protocol list through its
 * SSLParameters.
 */
package app.net.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import sb.v_2
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
	override fun isSupported(socket: SSLSocket) =
		SSLSockets.isSupportedSocket(socket)

	override fun isAvailable(): Boolean =
		ac.j_2.a_2.c() &&
		Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

	@SuppressLint("NewApi")
	override fun getSelectedProtocol(socket: SSLSocket): String? {
		val protocol = socket.applicationProtocol
		// Null and empty strings both become null, so callers test for one value.
		return if (protocol == null || protocol == "") {
			null
		} else {
			protocol
		}
	}

	@SuppressLint("NewApi")
	override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<v_2>) {
		try {
			// Enable session tickets.
			SSLSockets.setUseSessionTickets(socket, true)

			val sslParameters = socket.getSSLParameters()
			sslParameters.applicationProtocols = ac.j_2.a_2.a(protocols).toTypedArray()
			// Writing the parameters back is required, because getSSLParameters returns a copy.
			socket.setSSLParameters(sslParameters)
		} catch (e: IllegalArgumentException) {
			// Rethrown as IOException so callers handle it as an I/O failure.
			throw IOException("Android internal error", e)
		}
	}
}
