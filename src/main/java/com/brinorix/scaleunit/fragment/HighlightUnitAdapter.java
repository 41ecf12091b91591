/*
 * List adapter for the unit list. It marks the row at the fragment's selectedIndex in the selected
 * colour and bold, then lets the fragment write each row's converted value through
 * updateResultView.
 */
package com.brinorix.scaleunit.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brinorix.scaleunit.R;

import java.util.List;
import java.util.Map;

class HighlightUnitAdapter extends SimpleAdapter {
    final FragmentScaleunitCalculate fragmentScaleunitCalculate;

    public HighlightUnitAdapter(FragmentScaleunitCalculate fragmentScaleunitCalculate, Context context,
                                            List<? extends Map<String, ?>> data, int resource, String[] from, int[] to){
          super(context, data, resource, from, to);
          this.fragmentScaleunitCalculate = fragmentScaleunitCalculate;

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView valueText = (TextView)view.findViewById(R.id.lv_item_value);//获取该布局内的文本视图
        TextView nameText = (TextView)view.findViewById(R.id.lv_item_name);//获取该布局内的文本视图
        // Rows are recycled through convertView, so unselected rows must be reset to black and
        // normal weight explicitly, or a former highlight would persist.
        if (position != fragmentScaleunitCalculate.selectedIndex)
        {
             valueText.setTextColor(Color.BLACK);
             nameText.setTextColor(Color.BLACK);
             valueText.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
             nameText.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
        }
        else
        {
             valueText.setTextColor(fragmentScaleunitCalculate.getActivity().getResources().getColor(R.color.spinner_fg_selected));
             nameText.setTextColor(fragmentScaleunitCalculate.getActivity().getResources().getColor(R.color.spinner_fg_selected));
             valueText.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
             nameText.setTypeface(Typeface.DEFAULT_BOLD,Typeface.BOLD);
        }
        // Runs after styling so the value text receives the fragment's result for this position.
        // If updateResultView indexes out of range, the exception is swallowed and the row keeps
        // the value SimpleAdapter bound from data.
        try {
            fragmentScaleunitCalculate.updateResultView(valueText, nameText.getText().toString(), position);
        }
        catch(ArrayIndexOutOfBoundsException e)
        {
            // index out of range is ignored
        }
        return view;
    }
}
