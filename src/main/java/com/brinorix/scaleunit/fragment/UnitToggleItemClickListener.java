/*
 * Tap handler for the unit switch list, working on unitselectionrecord through page.database and
 * page.appendFormatted. The key is the row's unitchinesename text up to the first 换, the same cut
 * UnitSelectionAdapter makes. A tap flips visibility unless that would hide the only visible row.
 * It then restores the checkable flag on one visible row, and finally calls page.setupGrid.
 */
package com.brinorix.scaleunit.fragment;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinorix.scaleunit.R;

// 为单位开关设置事件，用户不能关闭最后一个单位,负责单位开关表中的数据记录处理及界面设置
class UnitToggleItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentScaleunitMainPage page;

    UnitToggleItemClickListener(FragmentScaleunitMainPage mainPage) {
        page = mainPage;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 获取item上面的view
        TextView unitName = (TextView) view.findViewById(R.id.unitchinesename);
        ImageView visibilityIcon = (ImageView) view.findViewById(R.id.unitvisibility);
        String chineseName = unitName.getText().toString().split("换")[0];
        Log.d("打印中文名字", chineseName);
        StringBuffer query = new StringBuffer();
        query.delete(0, query.length());

        // 查询表中的单位记录
        Cursor matchCursor = page.database
                .rawQuery(
                        "SELECT catologchinesename FROM unitselectionrecord WHERE visibility='true' and catologchinesename=?",
                        new String[] { chineseName });
        // visibleCursor counts all visible rows; together with matchCursor it detects whether the
        // tapped row is the last visible one.
        Cursor visibleCursor = page.database
                .rawQuery(
                        "SELECT catologchinesename FROM unitselectionrecord WHERE visibility='true'",
                        null);
        // Both counts at 1 means the tapped row is that single visible row. For example, three
        // visible rows give 3 here and the tap goes ahead, and tapping a hidden row gives
        // matchCursor a count of 0.
        if (1 == matchCursor.getCount() && 1 == visibleCursor.getCount()) {
            Toast.makeText(page.getActivity(), "手下留情，最后一个了...",
                    Toast.LENGTH_SHORT).show();
            visibleCursor.close();
        } else {
            // The current flag decides the direction: the string true turns visibility off, and
            // any other value turns it on.
            Cursor visibilityCursor = page.database
                    .rawQuery(
                            "SELECT visibility FROM unitselectionrecord WHERE catologchinesename=?",
                            new String[] { chineseName });
            visibilityCursor.moveToFirst();
            int idx = visibilityCursor.getColumnIndex("visibility");
            Log.d("打印数据库中中文名", visibilityCursor.getString(0) + ";" + idx);

            if (visibilityCursor.getString(0).equals("true")) {
                page.appendFormatted(
                        query,
                        "UPDATE unitselectionrecord SET visibility='false' WHERE catologchinesename='%s' ",
                        chineseName);
                page.database.execSQL(query.toString());

                // The tapped item's icon is updated directly, so it matches the new flag at once.
                visibilityIcon.setImageResource(R.drawable.row_unselected);

            } else {
                page.appendFormatted(
                        query,
                        "UPDATE unitselectionrecord SET visibility='true' WHERE catologchinesename='%s' ",
                        chineseName);
                page.database.execSQL(query.toString());
                visibilityIcon.setImageResource(R.drawable.row_selected);
            }
            visibilityCursor.close();

            // Hiding the row that held checkable drops this count to 0, which triggers the
            // reselection below.
            Cursor checkableCursor = page.database
                    .rawQuery(
                            "SELECT catologchinesename FROM unitselectionrecord WHERE checkable='true' and visibility='true' ",
                            null);

            // 可点击的可见项不是恰好一个时，重新选出点击次数最多的可见项
            if (1 == checkableCursor.getCount()) {
                Log.d("数据库", "数据库只有一行的checkable为true，符合要求"); 
            } else {
                query.delete(0, query.length());
                // Every row is cleared first, so only the row chosen below ends up checkable.
                page.database
                        .execSQL("update unitselectionrecord set checkable='false' ");
                visibleCursor.close();
                // The old visibleCursor is closed and replaced by the visible rows ordered by
                // clickcount, e.g. counts 12, 40 and 7 make the 40 row checkable. With one row per
                // name, the guard above leaves at least one visible row, so moveToNext lands on a
                // row.
                visibleCursor = page.database
                        .rawQuery(
                                "SELECT catologchinesename FROM unitselectionrecord WHERE  visibility='true' order by clickcount desc ",
                                null);
                visibleCursor.moveToNext();
                String tempName = visibleCursor.getString(0);
                page.appendFormatted(
                        query,
                        "UPDATE unitselectionrecord SET checkable='true' WHERE catologchinesename='%s'",
                        tempName);
                page.database.execSQL(query.toString());
            }

            checkableCursor.close();
            visibleCursor.close();
            // Only the toggle path rebuilds the grid; a refused tap changes no data.
            page.setupGrid();

        }
        // matchCursor is closed on both the refused and the toggled paths.
        matchCursor.close();
    }

}
