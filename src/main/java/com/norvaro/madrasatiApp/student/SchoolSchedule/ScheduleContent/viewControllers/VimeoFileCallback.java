package com.norvaro.madrasatiApp.student.SchoolSchedule.ScheduleContent.viewControllers;

import android.content.Intent;

import com.norvaro.madrasatiApp.common.App;
import com.norvaro.madrasatiApp.common.base.AppUtils;
import com.norvaro.madrasatiApp.student.enrichments.fragments.MyPlayerActivity;

import uk.breedrapps.vimeoextractor.OnVimeoExtractionListener;
import uk.breedrapps.vimeoextractor.VimeoVideo;

/**
 * Second-stage callback, used only when the video has no download entries; it plays the stream
 * listed under the "360p" key, or another stream if that key is absent.
 */
class VimeoFileCallback implements OnVimeoExtractionListener {
 final VimeoVideoCallback videoCallback;

 VimeoFileCallback(VimeoVideoCallback videoCallback) {
  this.videoCallback = videoCallback;
 }

 @Override
 public void onSuccess(VimeoVideo response) {
  AppUtils.dismissLoadingDialog(videoCallback.itemView.loadingDialog, videoCallback.itemView.getContext());
  Intent i = new Intent(videoCallback.itemView.context, MyPlayerActivity.class);
  i.putExtra("VideoUrl", AppUtils.videoStream(response.getStreams()));
  videoCallback.itemView.context.startActivity(i);
 }

 @Override
 public void onFailure(Throwable throwable) {
  // On failure this closes the loading dialog and shows the same message as a failed Vimeo lookup.
  AppUtils.dismissLoadingDialog(videoCallback.itemView.loadingDialog, videoCallback.itemView.getContext());
  App.showMessage("الملف غير متوفر");

 }
}
