package unnamed;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Protocol;

/** A plain marker object, as the toolkit's empty slot. */
public class Sentinel {
    /** The ALPN names of the protocols; HTTP/1.0 has none and is left out. */
    public static List<String> protocolNames(List<Protocol> protocols) {
        List<String> names = new ArrayList<>();
        for (Protocol protocol : protocols) {
            // Protocol.toString gives the ALPN id, e.g. "h2", and HTTP/1.0 is skipped because ALPN
            // has no name for it.
            if (protocol != Protocol.HTTP_1_0) {
                names.add(protocol.toString());
            }
        }
        return names;
    }
}
