/*
 * Wraps another SSLSocketFactory so that each SSL socket made through the createSocket overloads
 * here has only TLS 1.2 enabled. Every overload forwards its arguments unchanged to the delegate
 * and passes the result through patch. Cipher suite queries go straight to the delegate, so only
 * the enabled protocols differ from the wrapped factory.
 */
package com.zoho.desk.image

import java.io.IOException
import java.net.InetAddress
import java.net.Socket

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal class Tls12SocketFactory(val delegate: SSLSocketFactory) : SSLSocketFactory() {
    companion object {
        private val TLS_V12_ONLY = arrayOf("TLSv1.2")
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
        patch(delegate.createSocket(s, host, port, autoClose))

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket = patch(delegate.createSocket(host, port))

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        patch(delegate.createSocket(host, port, localHost, localPort))

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket = patch(delegate.createSocket(host, port))

        @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        patch(delegate.createSocket(address, port, localAddress, localPort))

    /**
     * Sockets that are not SSLSocket come back untouched. For SSL sockets the enabled list is
     * replaced, so a peer that offers no TLSv1.2 fails the handshake.
     */
    private fun patch(s: Socket): Socket {
        if (s is SSLSocket) {
            s.enabledProtocols = TLS_V12_ONLY
        }
        return s
    }
}
