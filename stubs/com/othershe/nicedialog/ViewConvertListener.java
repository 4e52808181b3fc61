// Stand-in for NiceDialog (com.othershe.nicedialog): fills in the dialog's views; a() is convertView() under its obfuscated name.
package com.othershe.nicedialog;

public abstract class ViewConvertListener {
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        a(holder, dialog);
    }

    public void a(ViewHolder holder, BaseNiceDialog dialog) {
        a((b_2) holder, dialog);
    }

    public void a(b_2 holder, BaseNiceDialog dialog) {
    }
}
