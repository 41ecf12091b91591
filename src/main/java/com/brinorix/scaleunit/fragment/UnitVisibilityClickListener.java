/*
 * Toggles whether a unit of the current catalog is visible when its row is tapped in the
 * visibility list. The change is stored in the catalog's SQLite table and the row icon is updated.
 * It refuses to hide the last visible unit, then makes sure one visible unit is still marked
 * checkable. If the checked unit has just been hidden, it promotes the most-clicked visible unit
 * and rebuilds the fragment's unitNames and unitValues, the selection and the unit labels. If one
 * checked unit remains, it rebuilds the arrays and finds the to-unit again.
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

class UnitVisibilityClickListener implements AdapterView.OnItemClickListener {

    final FragmentScaleunitCalculate fragmentScaleunitCalculate;
    UnitVisibilityClickListener (FragmentScaleunitCalculate fragmentScaleunitCalculate) {
        this.fragmentScaleunitCalculate = fragmentScaleunitCalculate;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        TextView nameTextView = (TextView)view.findViewById(R.id.unitlist_essentials_visible_1);
        ImageView visibilityIcon = (ImageView)view.findViewById(R.id.unitlist_essentials_visible_2);
        // The unit is identified by its displayed name, which must match a unitname row in the
        // table; visibility is stored as the text 'true' or 'false'.
        String strName = nameTextView.getText().toString();
        //首先检查该单位可见与否:
        Log.d("打印中文名字",strName);
        StringBuffer sb = new StringBuffer();
        sb.delete(0, sb.length());
        // The catalog name is formatted into the SQL as the table name, while the unit name is
        // bound as a ? argument. This query returns one row only if the tapped unit is visible.
        fragmentScaleunitCalculate.appendFormatted(sb,"SELECT unitname FROM '%s' WHERE visibility='true' and unitname=?",fragmentScaleunitCalculate.catalogName);
        //以select方式查询是否想要使可视的单位数量为0
        Cursor cursor = fragmentScaleunitCalculate.database.rawQuery(sb.toString(), new String[]{strName}); //查询该单位是否可见
        sb.delete(0, sb.length());
        fragmentScaleunitCalculate.appendFormatted(sb,"SELECT unitname FROM '%s' WHERE visibility='true'",fragmentScaleunitCalculate.catalogName);
        Cursor cursor1 = fragmentScaleunitCalculate.database.rawQuery(sb.toString(), null); //查询可见的单位数
        // Example: with two units and only A visible, tapping A gives counts 1 and 1 and is
        // refused. Tapping hidden B gives 0 and 1, so the code goes on to make B visible.
        if(cursor.getCount() ==1 && cursor1.getCount() ==1){
            //此时，请求和可见单位数同为1，意味着该单位是最后一个可见单位，直接跳过,不执行任何可见性和checkable操作
            Toast.makeText(fragmentScaleunitCalculate.getActivity(), "手下留情，最后一个了...", Toast.LENGTH_SHORT).show();
            cursor.close();
            cursor1.close();
        }
        else{
            Log.e(fragmentScaleunitCalculate.logTag, "子项是否可见：" + cursor.getCount() +";可见项目数："+cursor1.getCount());
            //点击该项，使可见性相反：
            sb.delete(0, sb.length());
            fragmentScaleunitCalculate.appendFormatted(sb,"SELECT visibility FROM '%s' WHERE unitname=? ",fragmentScaleunitCalculate.catalogName);
            cursor.close();
            cursor = fragmentScaleunitCalculate.database.rawQuery(sb.toString(), new String[]{strName}); //将visibility转存到cursor里
            // Assumes the name matched a row; on an empty cursor moveToFirst fails and
            // getString(0) throws.
            cursor.moveToFirst();
            int column = cursor.getColumnIndex("visibility");
            Log.d("打印数据库中中文名",cursor.getString(0) +";"+String.valueOf(column));
            if(cursor.getString(0).equals("true") ){
                Log.e(fragmentScaleunitCalculate.logTag,"当前单位可见1");
                //若可见，则不可见
                sb.delete(0, sb.length());
                fragmentScaleunitCalculate.appendFormatted(sb,"UPDATE '%s' SET visibility='false' WHERE unitname=? ",fragmentScaleunitCalculate.catalogName); //实际修改可见性
                fragmentScaleunitCalculate.database.execSQL(sb.toString(), new Object[]{strName});
                visibilityIcon.setImageResource(R.drawable.row_unselected); //改变图标
                Log.e(fragmentScaleunitCalculate.logTag,"当前单位不可见1");
            }
            else{
                //若不可见，则使其可见
                Log.e(fragmentScaleunitCalculate.logTag,"当前单位不可见2");
                sb.delete(0, sb.length());
                fragmentScaleunitCalculate.appendFormatted(sb,"UPDATE '%s' SET visibility='true' WHERE unitname=? ",fragmentScaleunitCalculate.catalogName); //实际修改可见性
                fragmentScaleunitCalculate.database.execSQL(sb.toString(), new Object[]{strName});
                visibilityIcon.setImageResource(R.drawable.row_selected); //改变图标
                Log.e(fragmentScaleunitCalculate.logTag,"当前单位可见2");
            }
            //更改visibility后，判断是否有可见且checkable为true的单位，如果没有，则选中点击数最多的可见单位
            sb.delete(0, sb.length());
            // After the toggle, counts the visible rows still flagged checkable. Zero means the
            // checked unit was just hidden; one means it is still shown.
            fragmentScaleunitCalculate.appendFormatted(sb,"SELECT unitname FROM '%s' WHERE checkable='true' and visibility='true'",fragmentScaleunitCalculate.catalogName);
            cursor.close();
            cursor = fragmentScaleunitCalculate.database.rawQuery(sb.toString(), null);
            if(cursor.getCount()==0){
                sb.delete(0, sb.length());
                // Clears checkable on every row, hidden ones included, so that after the next
                // update exactly one row carries it.
                fragmentScaleunitCalculate.appendFormatted(sb,"UPDATE '%s' SET checkable='false'",fragmentScaleunitCalculate.catalogName);
                fragmentScaleunitCalculate.database.execSQL(sb.toString());
                sb.delete(0, sb.length());
                fragmentScaleunitCalculate.appendFormatted(sb,"SELECT unitname,unitvalue FROM '%s' WHERE  visibility='true' ORDER BY clickcount desc ",fragmentScaleunitCalculate.catalogName);  //按照点击数降序排列输出单位名字和值
                cursor1.close();
                cursor1 = fragmentScaleunitCalculate.database.rawQuery(sb.toString(), null);
                // Rows come back in descending clickcount order, so the first row is the
                // most-clicked visible unit, which becomes the new checked unit.
                cursor1.moveToFirst();
                String str = cursor1.getString(0);
                sb.delete(0, sb.length());
                fragmentScaleunitCalculate.appendFormatted(sb,"UPDATE '%s' SET checkable='true' WHERE unitname=?",fragmentScaleunitCalculate.catalogName); //默认选中点击数最大的单位,数据库里输出
                fragmentScaleunitCalculate.database.execSQL(sb.toString(), new Object[]{str});

                fragmentScaleunitCalculate.unitNames = null;
                fragmentScaleunitCalculate.unitValues = null;
                fragmentScaleunitCalculate.unitNames = new String[cursor1.getCount()];
                fragmentScaleunitCalculate.unitValues = new double[cursor1.getCount()];
                // moveToFirst above left the cursor on row 0; rewinding to -1 lets the moveToNext
                // loop fill index 0 as well instead of skipping it.
                cursor1.moveToPosition(-1);
                while (cursor1.moveToNext()) { //数据库遍历
                    fragmentScaleunitCalculate.unitNames[cursor1.getPosition()]= cursor1.getString(0);
                    // unitvalue is read as text and parsed with Double.valueOf, so a non-numeric
                    // value throws NumberFormatException here.
                    fragmentScaleunitCalculate.unitValues[cursor1.getPosition()] = Double.valueOf(cursor1.getString(1));
                }

                // Index 0 holds the promoted unit, so the from and to labels both name it and the
                // result equals the input, a conversion of a unit into itself.
                fragmentScaleunitCalculate.selectedIndex = 0; //设置下方listview默认
                fragmentScaleunitCalculate.fromUnitView.setText(str);
                fragmentScaleunitCalculate.toUnitView.setText(str);
                fragmentScaleunitCalculate.resultEdit.setText(fragmentScaleunitCalculate.inputEdit.getText().toString());
                fragmentScaleunitCalculate.reloadUnitList();
            }
            else{
                // With more than one visible checkable row, neither branch runs, and the arrays
                // and the list keep their former contents.
                if (cursor.getCount() == 1){
                    Log.d("数据库","数据库有一行的checkable为true并且可见属性为可见，符合要求");
                    //重新按点击数排序
                    sb.delete(0, sb.length());
                    fragmentScaleunitCalculate.appendFormatted(sb,"SELECT unitname,unitvalue FROM '%s' WHERE  visibility='true' ORDER BY clickcount desc ",fragmentScaleunitCalculate.catalogName);  //按照点击数降序排列输出单位名字和值
                    cursor1.close();
                    cursor1 = fragmentScaleunitCalculate.database.rawQuery(sb.toString(), null);
                    fragmentScaleunitCalculate.unitNames = null;
                    fragmentScaleunitCalculate.unitValues = null;
                    fragmentScaleunitCalculate.unitNames = new String[cursor1.getCount()];
                    fragmentScaleunitCalculate.unitValues = new double[cursor1.getCount()];
                    // This cursor is fresh and positioned before the first row, so the loop needs
                    // no rewind.
                    while (cursor1.moveToNext()) { //数据库遍历
                        fragmentScaleunitCalculate.unitNames[cursor1.getPosition()]= cursor1.getString(0);
                        fragmentScaleunitCalculate.unitValues[cursor1.getPosition()] = Double.valueOf(cursor1.getString(1));
                    }

                    fragmentScaleunitCalculate.selectedIndex = 0;
                    //首先获得现在所看的目标单位的id，因为在切换顺序时，需要获得他当时指向的idx
                    boolean useDefault = true;
                    // Array indices change with the new ordering, so the to-unit's baseIndex is
                    // found again by matching its label text.
                    for(int i=0; i<fragmentScaleunitCalculate.unitNames.length; i++) {
                        if (fragmentScaleunitCalculate.toUnitView.getText().toString().equals(fragmentScaleunitCalculate.unitNames[i])) {
                            fragmentScaleunitCalculate.baseIndex = i;
                            useDefault = false;
                            break;
                        }
                    }
                    // The to-unit was just hidden and is absent from the arrays. It falls back to
                    // the from-unit label with baseIndex 0, and the input is copied to the result.
                    if(useDefault){
                        fragmentScaleunitCalculate.resultEdit.setText(fragmentScaleunitCalculate.inputEdit.getText().toString());
                        fragmentScaleunitCalculate.toUnitView.setText(fragmentScaleunitCalculate.fromUnitView.getText().toString());
                        fragmentScaleunitCalculate.baseIndex = fragmentScaleunitCalculate.selectedIndex;
                    }
                    else{
                        Log.i(fragmentScaleunitCalculate.logTag, "上方文本框不需要更改");
                    }
                    fragmentScaleunitCalculate.reloadUnitList();
                }
            }
            //释放cursor
            cursor.close();
            cursor1.close();
            // Scrolls the unit list to selectedIndex, which is 0 after either rebuild.
            fragmentScaleunitCalculate.unitListView.setSelection(fragmentScaleunitCalculate.selectedIndex);
        }
    }
}
