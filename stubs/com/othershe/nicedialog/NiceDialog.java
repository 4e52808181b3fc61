// Stand-in for NiceDialog (com.othershe.nicedialog): the dialog the code builds: layout id, convert listener, then show.
package com.othershe.nicedialog;

public class NiceDialog extends BaseNiceDialog {
    public static NiceDialog init() {
        return new NiceDialog();
    }

    public static NiceDialog n0() {
        return init();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog p0(int layoutId) {
        return setLayoutId(layoutId);
    }

    public NiceDialog setConvertListener(ViewConvertListener listener) {
        convertListener = listener;
        return this;
    }

    public NiceDialog o0(ViewConvertListener listener) {
        return setConvertListener(listener);
    }
}
