/*
 * Handles ALPN for BouncyCastle JSSE sockets, where a socket is supported when it is a BCSSLSocket
 * and availability follows ac.c_2.d. Protocols are set by reading the socket's parameters,
 * replacing applicationProtocols and assigning the parameters back.
 */
package app.net.tls

import org.bouncycastle.jsse.BCSSLSocket
import sb.v_2
import javax.net.ssl.SSLSocket

/**
 * ALPN socket adapter for BouncyCastle.
 */
class BouncyCastleSocketAdapter : SocketAdapter {
	override fun isSupported(socket: SSLSocket): Boolean =
		socket is BCSSLSocket

	override fun isAvailable(): Boolean =
		ac.c_2.d

	override fun getSelectedProtocol(socket: SSLSocket) =
		(socket as BCSSLSocket).applicationProtocol.takeUnless { it.isNullOrEmpty() }

	override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<v_2>) {
		if (isSupported(socket)) {
			val bcsocket = socket as BCSSLSocket
			val sslParams = bcsocket.parameters
			sslParams.applicationProtocols = ac.j_2.a_2.a(protocols).toTypedArray()
			bcsocket.parameters = sslParams
		}
	}

	companion object {
		/**
		 * The factory accepts a socket only when both checks hold, and returns a fresh adapter for
		 * it.
		 */
		val FACTORY = object : DeferredSocketAdapter.Factory {
			override fun isSupported(socket: SSLSocket) =
				ac.c_2.d &&
				socket is BCSSLSocket

			override fun createAdapter(socket: SSLSocket) =
				BouncyCastleSocketAdapter()
		}
	}
}
