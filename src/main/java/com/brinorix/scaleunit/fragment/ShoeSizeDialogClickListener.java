/*
 * Dialog list click handler: the chosen row index goes straight to showConvertedSizes, then the
 * dialog is dismissed.
 */
package com.brinorix.scaleunit.fragment;

import android.content.DialogInterface;

class ShoeSizeDialogClickListener implements DialogInterface.OnClickListener {
    final FragmentShoeSize shoeSizeFragment;

    ShoeSizeDialogClickListener(FragmentShoeSize shoeSize) {
        shoeSizeFragment = shoeSize;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        shoeSizeFragment.showConvertedSizes(which);
        dialog.dismiss();
    }

}
