/*
 * Binds one ESubject to a list row and decides what happens when the row's card is tapped.
 * bindItem stores the item in the subject field, sets the title and icon, recolors DEF entries by
 * phrases in their title and picks numbered fallback icons for some types. openByType later reads
 * that same field to choose between fetching details, opening the resources screen or opening a
 * nested list. Fetches go through ApiRepository with a SubjectOpenCallback or
 * FilteredSubjectCallback; each holds this row and dismisses the progress shown here. The view
 * fields must be assigned by a subclass before bindItem runs.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.primary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.ApiRepository;
import com.norvaro.madrasatiApp.common.base.BaseActivity;
import com.norvaro.madrasatiApp.common.base.BaseFragment;
import com.norvaro.madrasatiApp.common.base.BaseLinearLayout;
import com.norvaro.madrasatiApp.common.controller.PositionCallback;
import com.norvaro.madrasatiApp.common.helpers.HelperCallback;
import com.norvaro.madrasatiApp.student.electronicSubject.details.resources.ResourcesActivity_;
import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import app.list.adapter.BindingAdapter;
import app.list.adapter.ViewBinder;
import app.list.adapter.ViewBinders;

public class ElectronicSubjectRowBase extends LinearLayoutCompat implements ViewBinder<Object> {
  TextView titleView;

  CardView cardView;

  SimpleDraweeView imageView;

  public ElectronicSubjectRowBase(Context context) {
    super(context);
  }

  public ElectronicSubjectRowBase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Item most recently bound. openByType and loadIcon read it, so a click acts on whatever
   * bindItem last stored.
   */
  ESubject subject;

  public ElectronicSubjectRowBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }


  @Override
  public void bindItem(Object data, int position) {
    // The adapter passes untyped items, and anything other than an ESubject fails this cast.
    subject = (ESubject) data;

    this.titleView.setText(subject.getTitle());
    // Sets the default image first. Later branches may overwrite it with another URI.
    this.imageView.setImageURI(subject.getFullPathIcon());
    // DEF entries take their card and text colors from phrases found in the title, and the first
    // matching phrase wins. A title that matches none gets a white card with accent text.
    if (subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.DEF.getValue()))
    {
      if (subject.getTitle().contains("بداية الرحلة"))
      {
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorBlue192A62));
        titleView.setTextColor(Color.WHITE);
      }
      else if (subject.getTitle().contains("نهاية الرحلة"))
      {

        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorRedBC3F4B));
        titleView.setTextColor(Color.WHITE);
      }
      else if (subject.getTitle().contains("دليل الأسرة"))
      {
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorGrayEAEBEF));
        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent));
      }
      else if (subject.getTitle().contains("مقدمة الوحدة"))
      {
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(),  R.color.white));
        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent));
        // Only this DEF case replaces the image, using getIcon appended to a fixed media path.
        this.imageView.setImageURI("https://media.example/lor/test/player/"+subject.getIcon());
      }
      else{
        cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(),  R.color.white));
        titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorAccent));
      }
    } if (subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.UNIT.getValue())) {
      // UNIT, LES and ITEM rows pass a number to loadIcon. Types other than these three keep the
      // image set above.
      loadIcon(subject.getOrder());
    }  else if (subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.LES.getValue())) {
      // LES orders are offset by 500, so a lesson with order 502 gets icon number 2.
      loadIcon(subject.getOrder() - 500);
    }  else if (subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.ITEM.getValue())) {
      // ITEM rows use their 1-based list position, so the first row gets number 1.
      loadIcon(position + 1);
    }
  }



  /**
   * Runs on card taps through RowClickListener. A subject whose only child is a SEC jumps straight
   * to fetching that child. Otherwise a SEC fetches itself with SubjectOpenCallback, LES and DEF
   * fetch with FilteredSubjectCallback, and ITEM opens the resources screen directly. Every other
   * type, such as UNIT, opens another list screen for this subject.
   */
  void openByType() {
    if ((subject.getChildren() != null) && subject.getChildren().size()==1 && subject.getChildren().get(0).getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.SEC.getValue())) {
      loadSubject(subject.getChildren().get(0));
      return;
    }
    if (subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.SEC.getValue())) {
      loadSubject(subject);

    } else if (subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.LES.getValue())) {
      loadFilteredSubject(subject);

    } else if (subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.DEF.getValue())) {
      loadFilteredSubject(subject);
    }

    else if (subject.getType().equalsIgnoreCase(ESubject.ESUBJECT_TYPE.ITEM.getValue())) {
      ResourcesActivity_.newBuilder(getContext()).withSubject(subject).start();
    }
    else
      PrimarySubjectsListActivity_.intentBuilder(getContext()).withSubject(subject).start();
  }

  /**
   * Package-visible so FilteredSubjectCallback can reuse it. Progress is shown only when the
   * context is a BaseActivity, and the callback dismisses it on every outcome. A null subject does
   * nothing.
   */
  void loadSubject(ESubject subject) {
    if (subject == null) return;
    if (getContext() instanceof BaseActivity)
      ((BaseActivity) getContext()).showProgress();
    ApiRepository.getInstance().fetchElectronicSubjectDetails(getContext(), new SubjectOpenCallback(this, subject), subject.getId(), subject.getType());
  }

  /**
   * Sends the same request as loadSubject, but FilteredSubjectCallback drops certain entries from
   * the result before deciding what to open.
   */
  private void loadFilteredSubject(ESubject subject) {
    if (subject == null) return;
    if (getContext() instanceof BaseActivity)
      ((BaseActivity) getContext()).showProgress();
    ApiRepository.getInstance().fetchElectronicSubjectDetails(getContext(), new FilteredSubjectCallback(this, subject), subject.getId(), subject.getType());
  }

  // Falls back to a numbered default icon unless the subject already has a png icon
  private void loadIcon(int order) {
    // An icon path with .png anywhere in it keeps the image set by bindItem. Otherwise the number
    // is appended after a fixed k0 prefix, so 3 gives an icon named k03.png.
    if (subject.getFullPathIcon() != null && subject.getFullPathIcon().contains(".png")) return;
    this.imageView.setImageURI("https://media.example/lor/test/player/assets/app/media/img/icons/k0" + order + ".png?v=1");
  }

  @Override
  public void setAdapter(BindingAdapter adapter) {
    // The adapter and listener setters below all delegate to ViewBinders with this row as the
    // target.
    ViewBinders.bindAdapter(this, adapter);
  }

  @Override
  public void setItemListener(BaseFragment listener) {
    ViewBinders.bindItemListener(this, listener);
  }

  @Override
  public void setSelectionListener(BaseLinearLayout listener) {
    ViewBinders.bindSelectionListener(this, listener);
  }

  @Override
  public void setActionListener(PositionCallback listener) {
    ViewBinders.bindActionListener(this, listener);
  }

  @Override
  public void setCallback(HelperCallback callback) {
    ViewBinders.bindCallback(this, callback);
  }

  @Override
  public void setFlag(boolean flag) {
    ViewBinders.bindFlag(this, flag);
  }

}
