/*
 * Shows a non-cancelable dialog with a message, two text buttons and a close icon. Whichever of
 * the three is tapped goes to a single ClickCallback, and then the dialog dismisses. Text can be
 * set before or after the view exists: the setters store the value and update the view only once
 * onViewCreated has looked it up, and onViewCreated applies any stored non-empty text.
 */
package com.teltario.sixpack.workout.forging.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.coach.BaseDialog;

public final class ReadyDialog extends BaseDialog implements View.OnClickListener{
    private TextView contentView;
    private ImageView closeButton;
    private TextView aboveButton;
    private TextView belowButton;
    private String content;
    private String belowText;
    private String aboveText;
    /**
     * Optional; when null, taps still dismiss the dialog.
     */
    public ClickCallback listener;

    public interface ClickCallback{
        /**
         * Receives the tapped view, so callers tell the two buttons and the close icon apart by
         * its id.
         */
        void onSelected(View view);
    }

    public final void setContent(String content) {
        this.content = content;
        // Null until onViewCreated runs; the stored content is applied there instead.
        if(contentView != null) {
            contentView.setText(content);
        }
    }

    public final void setAboveText(String text) {
        this.aboveText = text;
        if(aboveButton != null) {
            aboveButton.setText(text);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_workout_back_window;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onSelected(view);
        }
        // Runs after the callback for every tapped target, the close icon included.
        this.dismiss();
    }

    @Override public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = (TextView) view.findViewById(R.id.tv_content);
        aboveButton = (TextView) view.findViewById(R.id.tv_above_btn);
        aboveButton.setOnClickListener(this);
        belowButton = (TextView) view.findViewById(R.id.tv_below_btn);
        belowButton.setOnClickListener(this);
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);

        // Null or empty values leave the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(belowText)) {
            belowButton.setText(belowText);
        }
        if (!TextUtils.isEmpty(aboveText)) {
            aboveButton.setText(aboveText);
        }
        // Back presses and outside touches cannot close it, so only the three click targets end
        // the dialog.
        this.setCancelable(false);
    }
}
