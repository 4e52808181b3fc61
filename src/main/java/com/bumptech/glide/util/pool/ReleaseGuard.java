package com.bumptech.glide.util.pool;

/**
 * Tracks whether an object is currently released to a pool.
 */
public abstract class ReleaseGuard {

    /**
     * The only way to get a guard, because the constructor is private.
     */
    public static ReleaseGuard create() {
        return new GuardImpl();
    }

    /**
     * Private, so only nested classes can subclass ReleaseGuard.
     */
    private ReleaseGuard() {
        // Do nothing.
    }

    /**
     * Sets whether this object is currently pooled or not.
     */
    abstract void setReleased(boolean released);

    /**
     * Throws an {@link IllegalStateException} if the object is in the pool (ie {@link
     * #setReleased(boolean)} has been called the last time with {@code true}).
     */
    public abstract void throwIfReleased();

    private static class GuardImpl extends ReleaseGuard {
        /**
         * Volatile so that a release on one thread is seen by throwIfReleased on another.
         */
        private volatile boolean released;

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }

        @Override
        public void throwIfReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
