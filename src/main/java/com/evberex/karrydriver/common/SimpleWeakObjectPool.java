/*
 * Keeps up to a fixed number of objects as a last-in, first-out stack of weak references, so
 * pooled objects can still be garbage-collected while pooled. put pushes, get pops the newest and
 * clearPool empties every slot; these three methods are synchronized on the pool instance.
 */
package com.evberex.karrydriver.common;

import java.lang.ref.WeakReference;

public final class SimpleWeakObjectPool<T> {
    private WeakReference<T>[] objsPool;
    /**
     * Index of the top filled slot; -1 means the pool is empty.
     */
    private int curPointer = -1;
    private int size;

    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = new WeakReference[size];
    }

    public SimpleWeakObjectPool() {
        this(5);
    }

    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length) {
            return null;
        }
        // A popped slot can yield null if its object was collected after it was put, so callers
        // must handle null even when the pool was not empty.
        T obj = objsPool[curPointer].get();
        objsPool[curPointer] = null;
        curPointer--;
        return obj;
    }

    public synchronized boolean put(T obj) {
        // Refuses the push once the top index reaches the last slot; with the default size of 5,
        // the sixth put before any get returns false.
        if (curPointer != -1 && curPointer >= objsPool.length - 1) {
            return false;
        }
        objsPool[++curPointer] = new WeakReference<T>(obj);
        return true;
    }

    public synchronized void clearPool() {
        for (int i = 0; i < objsPool.length; ++i) {
            // unused slots hold no reference
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Reports the capacity fixed at construction, not how many objects are currently held.
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }
}
