/*
 * One square cell of the attachment grid. bindItem copies type, name and path from either of two
 * item classes, and updateView then shows a thumbnail for type 0 or an icon with the name for
 * types 1 and 2. The delete button is shown only when an action listener is set, and deleteItem
 * passes the bound position to that listener. openAttachment opens images in the full-screen
 * viewer and other paths with a view intent. The child views and their clicks are wired by the
 * row_add_image_list_ subclass.
 */
package com.norvaro.madrasatiApp.schoolCommunity.addPost;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.FullScreenImage;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.schoolCommunity.postBaseModels.posts.File;
import com.norvaro.madrasatiApp.student.calendar.model.AddEventReq;
import com.norvaro.madrasatiApp.student.utils.SquareRelativeLayout;
import com.norvaro.madrasatiApp.student.utils.AppUtils;
import com.norvaro.madrasatiApp.student.utils.Utils;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import java.util.ArrayList;

public class AttachmentItemView extends SquareRelativeLayout implements ViewBinder<Object> {

    ImageView thumbnail;

    ImageButton typeIcon;

    TextView nameText;

    LinearLayout fileLayout;

    ImageView deleteButton;

    public AttachmentItemView(Context context) {
        super(context);
    }

    public AttachmentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachmentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Delete-button visibility is decided in updateView, so it follows whatever listener was set
     * at the last bind.
     */
    PositionCallback listener;

    @Override
    public void setActionListener(PositionCallback listener) {

        this.listener = listener;
    }


    public void deleteItem() {
        // Reports the position from the last bind. The button is hidden while listener is null, so
        // this click cannot reach a null listener.
        listener.onPosition(position);
    }

    int position;
    int attachType;

    String attachName;

    String filePath;

    @Override
    public void bindItem(Object item, int position) {
        this.position = position;

        if (item instanceof AddEventReq.File) {
            AddEventReq.File file = (AddEventReq.File) item;
            attachType = file.attachType;
            attachName = file.attachName;
            filePath = file.filePath;
        }

        if (item instanceof File) {
            File file = (File) item;
            attachType = file.getFileType();
            attachName = file.getName();
            filePath = file.getPathOrUrl();
        }

        updateView();
    }


    @Override
    public void setAdapter(BindingAdapter adapter) {
        ViewBinders.bindAdapter(this, adapter);
    }

    @Override
    public void setItemListener(BaseFragment fragment) {
        ViewBinders.bindItemListener(this, fragment);
    }

    @Override
    public void setSelectionListener(BaseLinearLayout presenter) {
        ViewBinders.bindSelectionListener(this, presenter);
    }

    @Override
    public void setCallback(HelperCallback cardsQuiz) {
        ViewBinders.bindCallback(this, cardsQuiz);
    }

    @Override
    public void setFlag(boolean isIncomingMessage) {
        ViewBinders.bindFlag(this, isIncomingMessage);

    }


    private void updateView() {
        // Types other than 0, 1 and 2 leave the visibilities from the previous bind unchanged.
        switch (attachType) {
            case 0:
                fileLayout.setVisibility(View.GONE);
                thumbnail.setVisibility(View.VISIBLE);

                String fullUrl = AppUtils.toAbsoluteUrl(filePath);
                // Each image bind appends its URL, so the list grows with every rebind of an image
                // row.
                loadedPaths.add(fullUrl);

                Picasso
                        .with(getContext())
                        .load(fullUrl)
                        .into(thumbnail, new PicassoImageCallback(this));
                break;

            case 1:
                fileLayout.setVisibility(View.VISIBLE);
                thumbnail.setVisibility(View.GONE);
                // Type 1 shows the PDF icon with the file name in the primary dark color.
                typeIcon.setImageResource(R.drawable.new_social_pdf_icon);
                nameText.setText(attachName);
                nameText.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
                break;

            case 2:
                fileLayout.setVisibility(View.VISIBLE);
                thumbnail.setVisibility(View.GONE);
                typeIcon.setImageResource(R.drawable.new_social_web_icon);
                nameText.setText(attachName);
                nameText.setTextColor(getContext().getResources().getColor(R.color.blue));
                break;

        }

        if (listener == null) {
            deleteButton.setVisibility(GONE);
        } else {
            deleteButton.setVisibility(View.VISIBLE);

        }

    }

    private ArrayList<String> loadedPaths = new ArrayList<>();

    public void openAttachment() {
        // Images go straight to the viewer under the Imagepath extra, without the empty-path check
        // that other types get.
        int fileType = attachType;
        String path = AppUtils.toAbsoluteUrl(filePath);
        Intent intent = null;

        if (fileType == 0) {
            intent = new Intent(getContext(), FullScreenImage.class);
            intent.putExtra("Imagepath", path);
            getContext().startActivity(intent);
            return;
        }


        if (TextUtils.isEmpty(path)) {
            App.showMessage("لا يوجد رابط ");
            return;
        }

        Intent viewIntent = null;
        try {

            String extension = path.substring(path.lastIndexOf("."));
            if (".pdf".equalsIgnoreCase(extension)) {

                viewIntent = new Intent();
                viewIntent.setAction(Intent.ACTION_VIEW);
                viewIntent.addCategory(Intent.CATEGORY_DEFAULT);
                Uri test = Uri.parse(path);
                viewIntent.setDataAndType(test, "application/pdf");
            } else {
                viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
            }
            getContext().startActivity(viewIntent);
        } catch (Exception e) {
            // This also catches the case where no installed app can handle the intent, and shows
            // the same message.
            App.showMessage("لا يوجد رابط ");
        }
    }


}
