/*
 * SimpleAdapter whose rows get a switch icon from the visibility column of unitselectionrecord.
 * That column is queried once per row through page.database, with SQL built by
 * page.appendFormatted.
 */
package com.brinorix.scaleunit.fragment;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brinorix.scaleunit.R;

import java.util.List;
import java.util.Map;

class UnitSelectionAdapter extends SimpleAdapter {
    final FragmentScaleunitMainPage page;

    public UnitSelectionAdapter(FragmentScaleunitMainPage f,
                                Context context, List<? extends Map<String, ?>> data,
                                int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        page = f;
    }

    @Override
    // 依据表中的visibility设置每一项的开关图标
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class binds the text first, so the name read below matches this position, even
        // for recycled views.
        View proxyView = super.getView(position, convertView, parent);

        TextView chineseName = (TextView) proxyView
                .findViewById(R.id.unitchinesename);
        ImageView menuimg = (ImageView) proxyView
                .findViewById(R.id.unitvisibility);

        String name = chineseName.getText().toString();
        Log.i(page.logTag, name);
        // The key is the text before the first 换, so X换Y gives X; text without 换 is used whole.
        String categoryName = name.split("换")[0];
        StringBuffer query = new StringBuffer();
        page.appendFormatted(
                query,
                "SELECT visibility FROM unitselectionrecord WHERE catologchinesename='%s' ",
                categoryName);
        Cursor cursor = page.database.rawQuery(query.toString(), null);
        cursor.moveToFirst();

        // Assumes a row exists for the key; only the exact string true shows the selected icon,
        // and any other value shows unselected.
        if (cursor.getString(0).equals("true")) {

            menuimg.setImageResource(R.drawable.row_selected);
        } else {
            menuimg.setImageResource(R.drawable.row_unselected);
        }
        cursor.close();

        return proxyView;
    }
}
