/*
 * Handles a tap in a NiceSpinner's list. It maps the row to a raw index and stores it, then
 * notifies the spinner's listeners and shows a course's full name. It sets the hint colour for
 * index 0 and the normal colour otherwise, then calls dismissPopup.
 */
package com.norvaro.madrasatiApp.student.spinner;

import android.view.View;
import android.widget.AdapterView;

import com.norvaro.madrasatiApp.teacher.exam_assignment.model.TCourses;

class SpinnerItemClickListener implements AdapterView.OnItemClickListener {

    final NiceSpinner spinner;

    SpinnerItemClickListener(NiceSpinner el) {
        spinner = el;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position , long id) {
        // Rows at or after the selected index shift up by one, because the selected item is not
        // listed.
        if (position >= spinner.selectedIndex && position < spinner.adapter.getCount()) position++;

        spinner.selectedIndex = position;
        if (spinner.itemClickListener != null) {
            spinner.itemClickListener.onItemClick(parent, view, position, id);
        }
        if (spinner.itemSelectedListener != null) {

            spinner.itemSelectedListener.onItemSelected(parent, view, position, id);
        }


        spinner.adapter.setSelectedPosition(position);
        if(spinner.adapter.getItemAt(position)instanceof TCourses){
            spinner.setText(((TCourses) spinner.adapter.getItemAt(position)).getCourseFullName());
        }

        if(position==0)
            spinner.setTextColor(spinner.hintTextColor);
        else
            spinner.setTextColor(spinner.textColor);

        spinner.dismissPopup();
    }
}
