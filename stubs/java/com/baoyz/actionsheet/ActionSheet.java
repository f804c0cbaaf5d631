/*
 * Stand-in for ActionSheetForAndroid's ActionSheet (com.baoyz.actionsheet:library, not served by
 * the registry): a small working replacement with only the members this app calls.
 */
package com.baoyz.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A list of buttons sliding up over a dimmed screen, with a cancel button below them. The sheet is
 * a fragment without a layout of its own: it lays its views over the activity's content.
 */
public class ActionSheet extends Fragment {

    private static final String ARG_CANCEL_TITLE = "cancel_button_title";
    private static final String ARG_OTHER_TITLES = "other_button_titles";
    private static final String ARG_CANCELABLE_ONTOUCHOUTSIDE = "cancelable_ontouchoutside";
    private static final String TAG = "actionSheet";

    /** Told which button was chosen, and when the sheet goes away. */
    public interface ActionSheetListener {

        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    /** Collects the sheet's texts and listener, then shows it. */
    public static class Builder {

        private final Context mContext;
        private final FragmentManager mFragmentManager;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles;
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        public Builder(Context context, FragmentManager fragmentManager) {
            mContext = context;
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, mCancelButtonTitle);
            args.putStringArray(ARG_OTHER_TITLES, mOtherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE, mCancelableOnTouchOutside);
            ActionSheet actionSheet = (ActionSheet) Fragment.instantiate(mContext, ActionSheet.class.getName(), args);
            actionSheet.mListener = mListener;
            actionSheet.show(mFragmentManager);
            return actionSheet;
        }
    }

    private ActionSheetListener mListener;
    private View mSheetView;
    private boolean mDismissed = true;
    private boolean mIsCancel = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    private void show(FragmentManager manager) {
        if (!mDismissed || manager.isDestroyed()) {
            return;
        }
        mDismissed = false;
        manager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
    }

    /** Removes the sheet; the listener hears whether it was cancelled. */
    public void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * No animation runs here: the dimmed layer and the panel appear at once and vanish at once on
     * dismiss, whereas the library fades the background in and slides the panel up from the
     * bottom, and plays both in reverse before removing them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Context context = requireContext();
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(Color.argb(136, 0, 0, 0));
        overlay.setClickable(true);
        if (args.getBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE)) {
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsCancel = true;
                    dismiss();
                }
            });
        }

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (10 * density);
        panel.setPadding(padding, padding, padding, padding);
        panel.setClickable(true);
        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                // Each option is a plain platform Button, while the library styles the options and
                // the cancel button from its ActionSheet theme attributes, with separate
                // backgrounds for top, middle, bottom and single items.
                Button button = new Button(context);
                button.setText(titles[i]);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIsCancel = false;
                        dismiss();
                        if (mListener != null) {
                            mListener.onOtherButtonClick(ActionSheet.this, index);
                        }
                    }
                });
                panel.addView(button, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        Button cancel = new Button(context);
        cancel.setText(args.getString(ARG_CANCEL_TITLE));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCancel = true;
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = padding;
        panel.addView(cancel, cancelParams);

        overlay.addView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mSheetView = overlay;
        ViewGroup content = requireActivity().findViewById(android.R.id.content);
        content.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mSheetView != null && mSheetView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mSheetView.getParent()).removeView(mSheetView);
        }
        mSheetView = null;
        super.onDestroyView();
        if (mListener != null) {
            mListener.onDismiss(this, mIsCancel);
        }
    }
}
