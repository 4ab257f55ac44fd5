// Stand-in for Fetch2 (com.tonyodev:fetch2core), not served by the registry: the callback that
// Fetch.enqueue calls with its result.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
