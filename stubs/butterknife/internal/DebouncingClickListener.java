// Stand-in for ButterKnife 8.8.1 DebouncingOnClickListener under the name some generated bindings use.
package butterknife.internal;

public abstract class DebouncingClickListener extends DebouncingOnClickListener {
}
