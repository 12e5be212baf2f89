/*
 * Network constraint controller: track builds a callback flow for a constraint spec, and
 * hasConstraint reports whether a work spec needs a network.
 */
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkConstraintTracker implements ConstraintController {
    public final ConnectivityManager connectivityManager;

    public NetworkConstraintTracker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final FlowSource track(ConstraintSpec receiver) {
        receiver.getClass();
        return ComponentKit.callbackFlow(new IndexedSuspendBlock(receiver, this, null, 22));
    }

    @Override
    public final boolean hasConstraint(WorkSpecEntry workSpec) {
        // Either a specific network request or any network type other than NOT_REQUIRED counts as
        // a constraint.
        return workSpec.constraints.requiredNetworkRequest() != null
                || workSpec.constraints.requiredNetworkType != NetworkRequirement.NOT_REQUIRED;
    }
}
