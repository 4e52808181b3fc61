// Stand-in for DKVideoPlayer 2.x (com.dueeeke.videoplayer): a player's settings and their builder.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    public final boolean isCache, autoRotate, addToPlayerManager, savingProgress;

    private PlayerConfig(Builder b) {
        isCache = b.isCache;
        autoRotate = b.autoRotate;
        addToPlayerManager = b.addToPlayerManager;
        savingProgress = b.savingProgress;
    }

    public static class Builder {
        private boolean isCache, autoRotate, addToPlayerManager, savingProgress;

        public Builder enableCache() {
            isCache = true;
            return this;
        }

        public Builder autoRotate() {
            autoRotate = true;
            return this;
        }

        public Builder addToPlayerManager() {
            addToPlayerManager = true;
            return this;
        }

        public Builder savingProgress() {
            savingProgress = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
