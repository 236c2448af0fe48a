// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
package com.tonyodev.fetch2;

/** The connections a download may use. */
public enum NetworkType {
    ALL
}
