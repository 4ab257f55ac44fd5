// Stand-in for Fetch2 (com.tonyodev:fetch2core), not served by the registry: the type of a part of
// a download that FetchListener names. The stand-in Fetch downloads each file in one stream, so it
// reports no blocks.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
