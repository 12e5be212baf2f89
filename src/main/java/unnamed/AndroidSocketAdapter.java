/*
 * Adapts Android's SSLSockets API to the TlsProtocolAdapter interface. It checks whether a TLS
 * socket is supported, configures it with session tickets and an ALPN protocol list, and later
 * reports which application protocol was negotiated. configureProtocols sets up the socket and
 * getSelectedProtocol reads back the outcome.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter implements TlsProtocolAdapter {
    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        String protocol;
        try {
            // A socket that throws UnsupportedOperationException here is treated the same as one
            // that negotiated nothing.
            protocol = socket.getApplicationProtocol();
        } catch (UnsupportedOperationException unused) {
            protocol = null;
        }
        // Null and the empty string both mean no protocol was agreed, so callers only ever get a
        // non-empty name or null.
        if (protocol == null || protocol.equals("")) {
            return null;
        }
        return protocol;
    }

    @Override
    public final boolean isAlpnSupported() {
        return true;
    }

    @Override
    public final boolean isSupportedSocket(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostname, List protocols) throws IOException {
        try {
            SSLSockets.setUseSessionTickets(socket, true);
            // getSSLParameters hands back a copy, so the ALPN list set on it only takes effect
            // once it is written back with setSSLParameters.
            SSLParameters sslParameters = socket.getSSLParameters();
            sslParameters.setApplicationProtocols((String[]) Sentinel.protocolNames(protocols).toArray(new String[0]));
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // The platform's IllegalArgumentException is rethrown as IOException, so callers deal
            // with a single checked failure type.
            throw new IOException("Android internal error", e);
        }
    }
}
