package com.teltario.sixpack.workout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import com.teltario.sixpack.workout.R;

/**
 * Title bar with a back arrow. In light mode the arrow and title are white (over a header image),
 * otherwise dark (over a white bar). A tap on the arrow calls the finish listener.
 */
public class Toolbar extends android.support.v7.widget.Toolbar {

    public interface FinishListener {
        void onFinish();
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigationIcon(R.drawable.abc_ic_ab_back_material);
    }

    public void setLightMode(boolean light) {
        // Light mode uses white. Otherwise the arrow and title use the dark colour.
        int color = light ? Color.WHITE : 0xDE000000;
        setTitleTextColor(color);
        // mutate() keeps the tint from spreading to other drawables that share this icon's state.
        // This relies on the icon set in the constructor.
        getNavigationIcon().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setFinishListener(final FinishListener listener) {
        // The listener is used on each tap, so it must not be null.
        setNavigationOnClickListener(v -> listener.onFinish());
    }
}
