package unnamed;

import android.net.NetworkRequest;

/** The constraints a piece of work sets on when it may run; here, the network ones. */
public final class ConstraintSpec {
    private final NetworkRequest networkRequest;
    public final NetworkRequirement requiredNetworkType;

    public ConstraintSpec(NetworkRequest networkRequest, NetworkRequirement requiredNetworkType) {
        this.networkRequest = networkRequest;
        this.requiredNetworkType = requiredNetworkType;
    }

    /**
     * Returns the request as passed, null included.
     */
    public NetworkRequest requiredNetworkRequest() {
        return networkRequest;
    }
}
