// Stand-in for Glide 4.x (com.bumptech.glide): Transition under its short name.
package com.bumptech.glide.q.j;

public interface d_2<R> {
}
