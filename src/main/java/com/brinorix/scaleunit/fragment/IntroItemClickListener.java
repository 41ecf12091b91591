/*
 * Opens the link for the tapped position of the intro list in a browser, or shows a toast when
 * there is no link or nothing can handle it.
 */
package com.brinorix.scaleunit.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class IntroItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentIntro fragmentIntro;

    IntroItemClickListener(FragmentIntro fragmentIntro) {
        this.fragmentIntro = fragmentIntro;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // appUrls is indexed by list position, so it needs one entry per row; an empty entry means
        // the item has no link yet.
        if (this.fragmentIntro.appUrls[position].equals("")) {
            Toast.makeText(this.fragmentIntro.getActivity(), "开发中，还未上传.多谢您的关注。", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        try {
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(this.fragmentIntro.appUrls[position]));
            this.fragmentIntro.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.fragmentIntro.getActivity(), "您的系统里没有可用的浏览器，请安装后使用。", Toast.LENGTH_LONG).show();
        }
    }
}
