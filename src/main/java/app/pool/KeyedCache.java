/*
 * Bundles two int limits fixed at construction with five SparseArray tables that start empty, plus
 * a listener and a holder that outside code assigns later; nothing here reads or enforces the
 * limits.
 */
package app.pool;

import android.util.SparseArray;

import events.CacheListener;

/** Holds five int-keyed tables together with two limits given at construction. */
public final class KeyedCache {

    public final SparseArray primaryEntries;

    public final SparseArray secondaryEntries;

    /**
     * Left null by the constructor until it is assigned from outside.
     */
    public CacheListener listener;

    public CacheHolder holder;

    public final SparseArray tertiaryEntries;

    public final int keyLimit;

    public final SparseArray quaternaryEntries;

    public final SparseArray quinaryEntries;
    public final int valueLimit;

    /**
     * Stores both limits exactly as passed, with no range check, so zero or negative values are
     * kept.
     */
    public KeyedCache(int keyLimit, int valueLimit){

        this.keyLimit = keyLimit;
        this.valueLimit = valueLimit;

        this.primaryEntries = new SparseArray();
        this.secondaryEntries = new SparseArray();
        this.tertiaryEntries = new SparseArray();
        this.quaternaryEntries = new SparseArray();
        this.quinaryEntries = new SparseArray();
    }
}
