// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves:
// a part of a download. This replacement downloads each file in one part and hands out none.
package com.tonyodev.fetch2core;

public interface DownloadBlock {
}
