// Stand-in for Fetch2 (com.tonyodev:fetch2), not served by the registry: a request's priority.
package com.tonyodev.fetch2;

public enum Priority {
    HIGH
}
