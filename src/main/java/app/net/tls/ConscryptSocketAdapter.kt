/*
 * Handles ALPN for Conscrypt sockets. Each call first checks Conscrypt.isConscrypt, so other
 * sockets get null or are left unchanged. Configuring a socket enables session tickets before
 * setting the converted protocol list.
 */
package app.net.tls

import org.conscrypt.Conscrypt
import sb.v_2
import javax.net.ssl.SSLSocket

/**
 * ALPN socket adapter for Conscrypt.
 */
class ConscryptSocketAdapter : SocketAdapter {
	override fun isSupported(socket: SSLSocket) =
		Conscrypt.isConscrypt(socket)

	override fun isAvailable(): Boolean =
		ac.d_2.d

	override fun getSelectedProtocol(socket: SSLSocket) =
		if (isSupported(socket)) Conscrypt.getApplicationProtocol(socket)
		else null

	override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<v_2>) {
		if (isSupported(socket)) {
			// Enable session tickets.
			Conscrypt.setUseSessionTickets(socket, true)

			Conscrypt.setApplicationProtocols(
				socket,
				ac.j_2.a_2.a(protocols).toTypedArray()
			)
		}
	}

	companion object {
		/**
		 * The factory claims a socket only when both checks pass, and gives each claimed socket a
		 * new adapter.
		 */
		val FACTORY = object : DeferredSocketAdapter.Factory {
			override fun isSupported(socket: SSLSocket) =
				ac.d_2.a_2.b() &&
				Conscrypt.isConscrypt(socket)

			override fun createAdapter(socket: SSLSocket) =
				ConscryptSocketAdapter()
		}
	}
}
