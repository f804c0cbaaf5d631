/*
 * Receives the Vimeo API response for a video requested by ScheduleContentItemView.loadVimeoVideo
 * and starts playback. Both outcomes first dismiss the item view's loading dialog. On success, the
 * first download link goes to MyPlayerActivity under "VideoUrl". With no download entries, it asks
 * VimeoExtractor for streams using the id stored on the item view and hands the result to a
 * VimeoFileCallback. Failure shows a not-available message.
 */
package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import uk.breedrapps.vimeoextractor.VimeoExtractor;
import android.content.Intent;
import android.util.Log;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;
import com.vimeo.networking.callbacks.ModelCallback;
import com.vimeo.networking.model.Video;
import com.vimeo.networking.model.error.VimeoError;

class VimeoVideoCallback extends ModelCallback<Video> {
 final ScheduleContentItemView itemView;

 VimeoVideoCallback(ScheduleContentItemView itemView, Class modelClass) {
  super(modelClass);
  this.itemView = itemView;
 }

 @Override
 public void success(Video video) {
  AppUtils.dismissLoadingDialog(itemView.loadingDialog, itemView.getContext());

  Log.d("Vimeo", video.name);
  Log.d("Vimeo", video.link);

  // A null download list and an empty one both take the extractor path; only the first entry is
  // ever used.
  if (video.getDownload() != null && video.getDownload().size() > 0) {
   Intent i = new Intent(itemView.context, MyPlayerActivity.class);
   i.putExtra("VideoUrl", video.getDownload().get(0).getLink());
   itemView.context.startActivity(i);
  } else {
   // No downloadable file: ask for the per-quality stream links instead
   VimeoExtractor.getInstance().fetchVideoWithURL("https://api.vimeo.com/videos/" + itemView.vimeoVideoId, "", new VimeoFileCallback(this));
  }
 }

 @Override
 public void failure(VimeoError error) {
  AppUtils.dismissLoadingDialog(itemView.loadingDialog, itemView.getContext());
  App.showMessage("الملف غير متوفر");

 }
}
