/*
 * Adapter for the visibility list that sets each row's icon from the unit's stored visibility. It
 * looks the value up in the catalog table by the row's displayed name each time the row is bound.
 */
package com.brinorix.scaleunit.fragment;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brinorix.scaleunit.R;

import java.util.List;
import java.util.Map;

class VisibilityIconAdapter extends SimpleAdapter {

    final FragmentScaleunitCalculate fragmentScaleunitCalculate;
    public VisibilityIconAdapter(FragmentScaleunitCalculate fragmentScaleunitCalculate, Context context,
                                            List<? extends Map<String, ?>> data, int resource, String[] from, int[] to){
          super(context, data, resource, from, to);
          this.fragmentScaleunitCalculate = fragmentScaleunitCalculate;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // super.getView binds the name first, so the query below sees this row's name even when
        // convertView is recycled.
        View view = super.getView(position, convertView, parent);
        TextView nameText = (TextView)view.findViewById(R.id.unitlist_essentials_visible_1);//获取该布局内的文本视图
        ImageView visibilityIcon = (ImageView)view.findViewById(R.id.unitlist_essentials_visible_2);//获取该布局内的图像视图
        StringBuffer sb = new StringBuffer();
        fragmentScaleunitCalculate.appendFormatted(sb,"SELECT visibility FROM '%s' WHERE unitname=?",fragmentScaleunitCalculate.catalogName);
        // Runs one query per bound row. The name must match a table row, since an empty cursor
        // makes getString(0) throw.
        Cursor cursor = fragmentScaleunitCalculate.database.rawQuery(sb.toString(), new String[]{nameText.getText().toString()});
        cursor.moveToFirst();
        // Only the exact text "true" shows the selected icon; any other stored value shows the
        // unselected one.
        if(cursor.getString(0).equals("true")){
            visibilityIcon.setImageResource(R.drawable.row_selected);
        }
        else{
            visibilityIcon.setImageResource(R.drawable.row_unselected);
        }
        cursor.close();

        return view;
    }
}
