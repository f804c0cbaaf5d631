/*
 * Keeps the add dialog's input area in step with the type chosen in its spinner. It maps the
 * selected position through dialog.typeValues and writes the result to dialog.fileType, which save
 * and openFilePicker read later. It then shows either the URL field or the file-attach area.
 */
package com.norvaro.madrasatiApp.teacher.preparationLesson.LessonEnrichment;

import android.view.View;
import android.widget.AdapterView;

class FileTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final pop_up_add_enrichment dialog;

    FileTypeSpinnerListener(pop_up_add_enrichment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
        // Position indexes typeValues, which is built in the same order as the labels; for an
        // enrichment dialog the list is [URL, FILES], so position 1 selects FILES.
        if (dialog.typeValues.get(position) == pop_up_add_enrichment.FileType.NON) {
            dialog.fileType = pop_up_add_enrichment.FileType.NON;
            dialog.et_url_path.setVisibility(View.GONE);
            dialog.fileLayout.setVisibility(View.GONE);
        } else if (dialog.typeValues.get(position) == pop_up_add_enrichment.FileType.URL) {
            dialog.fileType = pop_up_add_enrichment.FileType.URL;
            dialog.et_url_path.setVisibility(View.VISIBLE);
            dialog.fileLayout.setVisibility(View.GONE);
        } else {

            // IMAGE and FILES share the attach area and differ only in its prompt text.
            if (dialog.typeValues.get(position) == pop_up_add_enrichment.FileType.IMAGE) {
                dialog.fileType = pop_up_add_enrichment.FileType.IMAGE;
                dialog.attach_text.setText("إرفاق صورة ...");
                dialog.et_url_path.setVisibility(View.GONE);
                dialog.fileLayout.setVisibility(View.VISIBLE);
            } else {
                dialog.fileType = pop_up_add_enrichment.FileType.FILES;
                dialog.attach_text.setText("إرفاق ملف ...");
                dialog.et_url_path.setVisibility(View.GONE);
                dialog.fileLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The previous fileType and visibility stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
