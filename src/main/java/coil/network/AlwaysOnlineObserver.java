/*
 * Network observer that always reports the device online and whose shutdown does nothing, as it
 * keeps no state.
 */
package coil.network;

import coil.network.NetworkObserver;

public final class AlwaysOnlineObserver implements NetworkObserver {
    @Override // coil.network.NetworkObserver
    public boolean isOnline() {
        return true;
    }

    @Override // coil.network.NetworkObserver
    public void shutdown() {
    }
}
