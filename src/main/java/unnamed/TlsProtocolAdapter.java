package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/** Sets up and reads ALPN on one kind of TLS socket. */
public interface TlsProtocolAdapter {
    boolean isSupportedSocket(SSLSocket socket);

    boolean isAlpnSupported();

    /**
     * The protocol ALPN chose on this socket once the handshake has finished.
     */
    String getSelectedProtocol(SSLSocket socket);

    void configureProtocols(SSLSocket socket, String hostname, List<Protocol> protocols) throws IOException;
}
