// Stand-in for Fetch2's Func (com.tonyodev.fetch2core), not served here: a callback with one result.
package com.tonyodev.fetch2core;

public interface Func<R> {
    void call(R result);
}
