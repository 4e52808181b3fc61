// Stand-in for ButterKnife 8.8.1 Unbinder: unbind(), also called by its obfuscated name a().
package butterknife;

public interface Unbinder {
    default void unbind() {
        a();
    }

    default void a() {
        unbind();
    }
}
