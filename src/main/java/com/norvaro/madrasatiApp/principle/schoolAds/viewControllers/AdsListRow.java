/*
 * A list row that shows one ad attachment as an image preview, a file entry or a link entry.
 * bindItem stores the item it receives as an AdsAttachment, and that stored attachment drives both
 * what is shown and what a tap does. A tap opens an image full screen, or hands a file path or
 * link to another app through ACTION_VIEW. notifyAttachmentClicked asks the hosting
 * AddSchoolAdActivity to remove the bound attachment. The set* methods pass each listener on to
 * the matching ViewBinders call.
 */
package com.norvaro.madrasatiApp.principle.schoolAds.viewControllers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.FullScreenImage;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.ads.model.AdsAttachment;

public class AdsListRow extends LinearLayout implements ViewBinder<Object>, View.OnClickListener {

	/**
	 * bindItem uses these views without null checks; a null one throws a NullPointerException
	 * there, which bindItem logs and swallows.
	 */
	protected ImageView typeIcon;
	protected ImageView placeholderIcon;
	protected SelectableRoundedImageView image;
	protected FrameLayout attachFrame;
	protected TextView nameText;
	protected LinearLayout fileLayout;
	protected ProgressBar progressBar;
	/**
	 * Set by bindItem and read by onClick and notifyAttachmentClicked, so a row must be bound
	 * before it is tapped.
	 */
	AdsAttachment attachment;
	int position;
	Context context;

	public AdsListRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setupClickListener();
	}

	public AdsListRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		setupClickListener();
	}

	private void setupClickListener() {
		setOnClickListener(this);
	}

	/**
	 * Requires the row's context to be an AddSchoolAdActivity; any other context makes the cast
	 * throw ClassCastException.
	 */
	public void notifyAttachmentClicked() {
		AddSchoolAdActivity activity = (AddSchoolAdActivity) getContext();
		activity.removeAttachment(attachment);
	}

	@Override
	public void bindItem(Object item, int position) {
		attachment = (AdsAttachment) item;
		this.position = position;
		String attachName = attachment.getAttachName();
		try{
		// With no name given, the last path segment is used, e.g. "/sdcard/docs/report.pdf"
		// becomes "report.pdf"; substring starts just past the last slash, so a bare file name is kept whole.
		if(attachName == null && attachment.getFilePath() != null)
			attachName = attachment.getFilePath().substring(attachment.getFilePath().lastIndexOf("/") + 1).replace("/", "");
		// Type codes: 0 is an image, 1 is a file, and any other value is treated as a link.
		if (attachment.getAttachType()==0) {
			// attachment type is an Image
			attachFrame.setVisibility(View.VISIBLE);
			fileLayout.setVisibility(View.GONE);
			
			// The spinner is shown before the asynchronous load starts; the callback is given this
			// row so the load's outcome can be handled on it.
			progressBar.setVisibility(View.VISIBLE);
			Picasso.with(getContext())
	        .load(attachment.getFilePath())
	        .into(image, new AdImageLoadCallback(this));
			
		} else if (attachment.getAttachType()==1) {
			// attachment type is file
			fileLayout.setVisibility(View.VISIBLE);
			attachFrame.setVisibility(View.GONE);
			nameText.setText(attachName);
			typeIcon.setImageResource(R.drawable.ic_ads_file_icon);
			nameText.setTextColor(getResources().getColor(R.color.file_color));
		} else {
			// attachment type is link
			fileLayout.setVisibility(View.VISIBLE);
			attachFrame.setVisibility(View.GONE);
			nameText.setText(attachName);
			typeIcon.setImageResource(R.drawable.ic_ads_web_icon);
			nameText.setTextColor(getResources().getColor(R.color.link_color));
		}
		}catch(NullPointerException e){
			Log.e("ads error data ", e.toString());
		}
	}

	@Override
	public void onClick(View view) {
		String url ;
		// Images open in FullScreenImage; the path travels under the "Imagepath" extra key, which
		// the receiving screen must read under that exact name.
		if(attachment.getAttachType()==0){
			url= attachment.getFilePath();
			Intent i = new Intent(context ,FullScreenImage.class);
			i.putExtra("Imagepath", url);
			context.startActivity(i);
			return;
		}
		
		// Files open from their local path and links open from getLink; either may be empty.
		if (attachment.getAttachType()==1)
			url= attachment.getFilePath();
		else
			url= attachment.getLink();

		// A null or empty target stops here with a message, before any intent is built.
		if (TextUtils.isEmpty(url)) {
			App.showMessage("لا يوجد رابط للملف");
			return;
		}
		
		Intent intent;
		try {

			// The extension is the text from the last dot, so "notes.Pdf" gives ".Pdf", which
			// matches the case-insensitive check.
			String ext = url.substring(url.lastIndexOf("."));
			if (".pdf".equalsIgnoreCase(ext)) {
				intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setDataAndType(Uri.parse(url), "application/pdf");
			} else {

				url = url.trim();
				Uri uri = Uri.parse(url);
				if (!url.startsWith("http://") && !url.startsWith("https://"))
					uri = Uri.parse("http://" + url);
				intent = new Intent(Intent.ACTION_VIEW, uri);
			}

			getContext().startActivity(intent);

		} catch (Exception ex) {
			App.showMessage("لا يوجد رابط للملف");
		}
	}
	@Override
	public void setAdapter(BindingAdapter adapter) {
		ViewBinders.bindAdapter(this, adapter);
	}

	@Override
	public void setItemListener(BaseFragment itemListener) {
		ViewBinders.bindItemListener(this, itemListener);
	}

	@Override
	public void setSelectionListener(BaseLinearLayout selectionListener) {
		ViewBinders.bindSelectionListener(this, selectionListener);
	}

	@Override
	public void setActionListener(PositionCallback actionListener) {
		ViewBinders.bindActionListener(this, actionListener);
	}

	@Override
	public void setCallback(HelperCallback helperCallback) {
		ViewBinders.bindCallback(this, helperCallback);
	}

	@Override
	public void setFlag(boolean flag) {
		ViewBinders.bindFlag(this, flag);
	}
	
}
