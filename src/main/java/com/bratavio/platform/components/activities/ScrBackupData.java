/*
 * Lists three backup switches as checkbox rows in a SettingsAdapter; each row is read from and
 * written to SettingsStore at indices 0, 1 and 2. Tapping a row or its checkbox flips the stored
 * value at the index held in the checkbox tag. The new value is copied into the ListItem2 at that
 * index, and the list is redrawn.
 */
package com.bratavio.platform.components.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.bratavio.core.backup.SettingsStore;
import com.bratavio.platform.R;
import com.bratavio.platform.ui.ListItem2;

import java.util.ArrayList;

public class ScrBackupData extends SettingsListBaseClass implements View.OnClickListener, AdapterView.OnItemClickListener {
   private LabelHolder labelHolder;

   /**
    * Builds the header-and-state pair used by the single-text rows; the second row is built inline
    * with an extra subtext.
    */
   private static Object[] makeRowData(String header, Boolean checked) {
      return new Object[]{header, checked};
   }

   public void onClick(View v) {
      switch(v.getId()) {
      case R.id.check_box_right:
         CheckBox chkBox = (CheckBox)v;
         // The checkbox tag must hold an Integer index, and that index selects both the store
         // entry and the adapter item.
         int index = ((Integer)chkBox.getTag()).intValue();
         // The new value is the negation of the stored value rather than the checkbox's own state,
         // so a stored true becomes false.
         Boolean check = Boolean.valueOf(!SettingsStore.getInstance().get(index).booleanValue());
         ((ListItem2)this.adapter.items.get(index)).setChecked(check.booleanValue());
         SettingsStore.getInstance().set(index, check.booleanValue());
         this.adapter.notifyDataSetChanged();
      default:
      }
   }

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.labelHolder = new LabelHolder(this);
      this.listView = (ListView)this.findViewById(R.id.mainlist);
      this.setTitle(this.labelHolder.title);
      // Items are added in store index order, 0 to 2, so an adapter position matches the store
      // index.
      ArrayList listItems = new ArrayList(3);
      Boolean cal = SettingsStore.getInstance().get(0);
      Object[] criId = makeRowData(this.labelHolder.firstItemText, cal);
      listItems.add(new ListItem2(ItemDisplayType.SINGLE_TEXT_CHECKBOX, criId));
      Boolean sms = SettingsStore.getInstance().get(1);
      criId = new Object[]{this.labelHolder.secondItemText, this.labelHolder.secondItemSubText, sms};
      listItems.add(new ListItem2(ItemDisplayType.DOUBLE_TEXT_CHECKBOX, criId));
      final Boolean bookmark = SettingsStore.getInstance().get(2);
      criId = makeRowData(this.labelHolder.thirdItemText, bookmark);
      listItems.add(new ListItem2(ItemDisplayType.SINGLE_TEXT_CHECKBOX, criId));
      this.adapter = new SettingsAdapter(this, this, listItems);
      this.listView.setAdapter(this.adapter);
      this.listView.setOnItemClickListener(this);
   }

   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Uses the index from the tapped row's checkbox tag rather than the position argument, and
      // then does the same flip as onClick.
      CheckBox chkBox = (CheckBox)view.findViewById(R.id.check_box_right);
      int index = ((Integer)chkBox.getTag()).intValue();
      Boolean check = Boolean.valueOf(!SettingsStore.getInstance().get(index).booleanValue());
      ((ListItem2)this.adapter.items.get(index)).setChecked(check.booleanValue());
      SettingsStore.getInstance().set(index, check.booleanValue());
      this.adapter.notifyDataSetChanged();
   }
}
