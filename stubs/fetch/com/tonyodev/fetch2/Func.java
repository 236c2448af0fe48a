// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
package com.tonyodev.fetch2;

/** A callback with one result. */
public interface Func<R> {
    void call(R result);
}
