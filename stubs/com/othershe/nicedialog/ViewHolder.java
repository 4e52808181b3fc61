// Stand-in for NiceDialog (com.othershe.nicedialog): the holder of the dialog's inflated layout.
package com.othershe.nicedialog;

import android.view.View;

public class ViewHolder extends b_2 {
    ViewHolder(View convertView) {
        super(convertView);
    }
}
