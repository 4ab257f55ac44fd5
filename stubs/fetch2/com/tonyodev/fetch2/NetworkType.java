// Stand-in for Fetch2 (com.tonyodev:fetch2), not served by the registry: the networks a request
// may use (ALL: any network, so the stand-in checks none).
package com.tonyodev.fetch2;

public enum NetworkType {
    ALL
}
