package com.bumptech.glide.util.pool;

import android.support.v4.util.Pools;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods for working with {@link Pools.Pool} instances and implementations of
 * {@link Poolable}.
 */
public final class ObjectPools {

    /**
     * Shared by every pool that has no resetter. The cast in noOpResetter holds for any T because
     * reset never touches its argument.
     */
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * Only Poolable types come through here, so FactoryPool can flip each object's ReleaseGuard on
     * acquire and release.
     */
    private static <T extends Poolable> Pools.Pool<T> createPool(
            Pools.Pool<T> pool, Factory<T> factory) {
        return wrapPool(pool, factory, ObjectPools.<T>noOpResetter());
    }

    private static <T> Pools.Pool<T> wrapPool(
            Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new FactoryPool<T>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * Returns a non-thread safe pool that allocates up to the given number of objects using the
     * given factory.
     *
     * @param maxPoolSize The maximum number of objects to allow in the pool.
     * @param factory The factory to use to create new objects if none are present in the pool.
     */
    public static <T extends Poolable> Pools.Pool<T> simplePool(
            int maxPoolSize, Factory<T> factory) {
        // maxPoolSize caps how many idle objects are kept, not how many can exist. When the pool
        // is empty, acquire creates a new object from the factory and never returns null.
        return createPool(new android.support.v4.util.Pools.SimplePool<T>(maxPoolSize), factory);
    }

    /**
     * Returns a thread safe pool that allocates up to the given number of objects using the given
     * factory.
     *
     * @param maxPoolSize The maximum number of objects to allow in the pool. See
     *               {@link #simplePool(int, Factory)}.
     * @param factory The factory to use to create new objects if none are present in the pool.
     */
    public static <T extends Poolable> Pools.Pool<T> synchronizedPool(
            int maxPoolSize, Factory<T> factory) {
        // Same contract as simplePool, but acquire and release may be called from several threads.
        return createPool(new android.support.v4.util.Pools.SynchronizedPool<T>(maxPoolSize), factory);
    }

    /**
     * Returns a synchronized pool that holds up to 20 lists.
     */
    public static <T> Pools.Pool<List<T>> listPool() {
        return listPool(20);
    }

    /**
     * Returns a synchronized pool of lists with the maximum given size.
     *
     * @param maxPoolSize The maximum pool size.
     */
    public static <T> Pools.Pool<List<T>> listPool(int maxPoolSize) {
        // The resetter clears each list as it is released, so a list from acquire always starts
        // empty. The pool does not need Poolable, so lists carry no ReleaseGuard.
        return wrapPool(new android.support.v4.util.Pools.SynchronizedPool<List<T>>(maxPoolSize),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<T>();
                    }
                }, new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> list) {
                        list.clear();
                    }
                });
    }

    /**
     * Interface to create new objects when none are available in the pool.
     */
    public interface Factory<T> {
        /**
         * Returns a new instance of T.
         */
        T create();
    }

    /**
     * Interface to reset objects that are being released to the pool.
     */
    public interface Resetter<T> {
        /**
         * Resets the object to it's pre-release state.
         *
         * <p>For example {@link java.util.List#clear()}}.
         */
        void reset(T object);
    }

    /**
     * Interface for objects that can verify that it is safe to release them back into the pool.
     */
    public interface Poolable {
        /**
         * Get the ReleaseGuard associated to the object's pooled state.
         */
        ReleaseGuard releaseGuard();
    }

    /**
     * Wraps a plain pool so acquire never comes back empty and released objects are reset and
     * marked before they are stored.
     */
    private static final class FactoryPool<T> implements Pools.Pool<T> {
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;
        private final Resetter<T> resetter;

        FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            // A null result only means the wrapped pool holds nothing idle.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    String tmp = "Created new " + result.getClass();
                }
            }
            // New objects are marked too. A guard that was never set would otherwise keep whatever
            // state it was created with.
            if (result instanceof Poolable) {
                ((Poolable) result).releaseGuard().setReleased(false);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The object is marked released before reset and storage. throwIfReleased then fails
            // even when the wrapped pool is full and drops the instance.
            if (instance instanceof Poolable) {
                ((Poolable) instance).releaseGuard().setReleased(true);
            }
            resetter.reset(instance);
            // False when the wrapped pool is already full. The instance is then not kept, but it
            // stays reset and marked released.
            return pool.release(instance);
        }
    }
}
