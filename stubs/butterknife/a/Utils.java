// Stand-in for ButterKnife 8.8.1 internal.Utils under the obfuscated package butterknife.a: c = findRequiredViewAsType.
package butterknife.a;

import android.view.View;

public final class Utils {
    public static <T> T c(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
