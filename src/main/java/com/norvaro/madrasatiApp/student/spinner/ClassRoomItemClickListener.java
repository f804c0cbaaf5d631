/*
 * Handles a tap in the classroom spinner's list. It maps the tapped row to a raw item index and
 * records it, notifies the listeners, updates the shown name and colour, and closes the drop-down.
 */
package com.norvaro.madrasatiApp.student.spinner;

import android.view.View;
import android.widget.AdapterView;

import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.classRoom.PostTabClassRoomModel;

class ClassRoomItemClickListener implements AdapterView.OnItemClickListener {

    final NiceSpinnerClassRoom room;

    ClassRoomItemClickListener(NiceSpinnerClassRoom el) {
        room = el;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position , long id) {
        // The list hides the selected item, so rows at or after it sit one below their raw index.
        // For example, items A,B,C,D with B selected show A,C,D, and tapping row 1 gives index 2
        // (C).
        if (position >= room.selectedIndex && position < room.adapter.getCount()) position++;

        room.selectedIndex = position;
        if (room.onItemClickListener != null) {
            room.onItemClickListener.onItemClick(parent, view, position, id);
        }
        if (room.onItemSelectedListener != null) {

            room.onItemSelectedListener.onItemSelected(parent, view, position, id);
        }


        room.adapter.setSelectedPosition(position);
        if(room.adapter.getItemAt(position)instanceof PostTabClassRoomModel){
           room.setText(((PostTabClassRoomModel) room.adapter.getItemAt(position)).getClassroomName());
        }

        if(position==0)
            room.setTextColor(room.selectedTextColor);
        else
            room.setTextColor(room.textColor);

        room.dismissDropDown();
    }
}
