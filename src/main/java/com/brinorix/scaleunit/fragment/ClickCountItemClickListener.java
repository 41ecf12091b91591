/*
 * Grid tap handler that makes the tapped category the checkable one in unitselectionrecord, adds
 * one to its clickcount and then sends message 1 through MainActivity's handler. The category name
 * comes from the item's griditem_text view. SQL runs on page.database, with the statement text
 * built by page.appendFormatted. When a count reaches 30000, every row's count is halved before
 * the increment.
 */
package com.brinorix.scaleunit.fragment;

import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brinorix.scaleunit.R;
import com.brinorix.scaleunit.activities.MainActivity;

class ClickCountItemClickListener implements AdapterView.OnItemClickListener {
    final FragmentScaleunitMainPage page;

    ClickCountItemClickListener(FragmentScaleunitMainPage mainPage) {
        page = mainPage;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        TextView chineseName = (TextView) view.findViewById(R.id.griditem_text);
        StringBuffer query = new StringBuffer();

        query.delete(0, query.length());
        // Clearing all rows first leaves only the tapped category checkable once its flag is set
        // below.
        page.database.execSQL("UPDATE unitselectionrecord SET checkable='false' ");
        page.appendFormatted(
                query,
                "UPDATE unitselectionrecord SET checkable='true' WHERE catologchinesename='%s'",
                chineseName.getText().toString());
        page.database.execSQL(query.toString());
        Cursor cursor = page.database.rawQuery(
                "SELECT clickcount FROM unitselectionrecord WHERE catologchinesename=?",
                new String[]{chineseName.getText().toString()});
        // A row must exist for the name, since the first row is read without checking.
        cursor.moveToFirst();
        int clicks = cursor.getInt(0);
        if (30000 == clicks) {
            // 点击数达到上限时，所有记录的点击数减半
            cursor.close();
            cursor = page.database.rawQuery(
                    "SELECT clickcount,catologchinesename FROM unitselectionrecord ORDER BY clickcount desc",
                    null);
            while (cursor.moveToNext()) {
                // Halving rounds down, e.g. 30000 becomes 15000 and 7 becomes 3.
                clicks = Math.round(cursor.getInt(0) / 2);
                String categoryName = cursor.getString(1);
                query.delete(0, query.length());
                page.appendFormatted(
                        query,
                        "UPDATE unitselectionrecord SET clickcount=%d WHERE catologchinesename='%s'",
                        clicks, categoryName);
                page.database.execSQL(query.toString());
            }
            // The tapped row held 30000, so after halving it holds 15000, and this click makes it
            // 15001.
            clicks = 15000;
            clicks = clicks + 1;
        } else {
            clicks = clicks + 1;
        }
        query.delete(0, query.length());
        page.appendFormatted(
                query,
                "UPDATE unitselectionrecord SET clickcount=%d WHERE catologchinesename='%s'",
                clicks, chineseName.getText().toString());
        // On the normal path the stored count goes up by one, e.g. 41 becomes 42.
        page.database.execSQL(query.toString());
        cursor.close();
        query.delete(0, query.length());
        page.appendFormatted(
                query,
                "UPDATE unitselectionrecord SET checkable='true' WHERE catologchinesename='%s'",
                chineseName.getText().toString());
        page.database.execSQL(query.toString());
        // what=1 with no payload is sent to MainActivity's static handler after the table writes
        // are done.
        Message message = MainActivity.getHandler().obtainMessage(1, null);
        MainActivity.getHandler().sendMessage(message);

    }
}
