// Stand-in for Fetch2 (com.tonyodev:fetch2), not served by the registry: what enqueue does when
// the request's file exists (REPLACE_EXISTING: the download overwrites it).
package com.tonyodev.fetch2;

public enum EnqueueAction {
    REPLACE_EXISTING
}
