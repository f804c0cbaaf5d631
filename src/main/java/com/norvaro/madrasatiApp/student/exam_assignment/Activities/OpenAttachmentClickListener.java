/*
 * Confirm handler that opens an attachment URL for an exam row. It closes the dialog, makes the
 * URL absolute with UrlUtils, and picks a viewer by the extension found in the URL.
 */
package com.norvaro.madrasatiApp.student.exam_assignment.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvaro.madrasatiApp.student.exam_assignment.assignment.AssignmentViewResultActivity_;

class OpenAttachmentClickListener  implements SweetAlertDialog.OnSweetClickListener  {
    final ExamRowView host;
    final String url;

    OpenAttachmentClickListener(ExamRowView host, String url) {
       this.host = host;
        this.url = url;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();
        String urlToOpen = com.norvaro.madrasatiApp.student.utils.UrlUtils.toAbsoluteUrl(url);
        Intent intent = null;
        // Matching uses contains on the lowercased URL, so "File.PDF?v=2" counts as a PDF; PDFs go
        // to any app that views application/pdf.
        if (urlToOpen.toLowerCase().contains(".pdf")) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(Uri.parse(urlToOpen), "application/pdf");
        } else if (urlToOpen.toLowerCase().contains(".jpg") || urlToOpen.toLowerCase().contains(".jpeg") || urlToOpen.toLowerCase().contains(".png")) {
            // Images open in the in-app result viewer together with the row's grade, and the
            // method returns without the external intent.
            AssignmentViewResultActivity_.intentBuilder(host.getContext()).isImage(true).isActivity(true).grade(host.activity.getUserActivityGrade()).data(urlToOpen).start();
            return;
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlToOpen));
        }
        // If no app can handle the intent, a short toast is shown instead of letting the exception
        // escape.
        try {
            host.context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(host.context, "لا يوجد تطبيق يدعم فتح الرابط", Toast.LENGTH_SHORT).show();

         }
    }
}
