// Stand-in for ButterKnife 8.8.1 internal.DebouncingOnClickListener under its obfuscated name butterknife.a.a_2.
package butterknife.a;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
}
