package pellaren.omlib.api.tile;

import pellaren.omlib.api.permission.TrustManager;

/** A block entity whose permissions are managed by a {@link TrustManager}. */
public interface IHasTrustManager {

    TrustManager getTrustManager();
}
