/*
 * Static helpers for the workout screens: stepping an index within bounds, counting non-null
 * records, formatting milliseconds as hh:mm:ss, a pop-in then fade animation, enabling the level
 * buttons, the music icon state, and filling text views with action names, counts, progress and
 * paragraph-spaced descriptions. updateProgress reads the shared ForgingState progress list. The
 * name and description setters look text up in SportsActionRepository and swallow any exception,
 * leaving the view's text as it was.
 */
package com.teltario.sixpack.workout.forging.session;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.sixpack.workout.CoachApplication;
import com.teltario.sixpack.workout.R;
import com.teltario.sixpack.workout.data.course.SportsActionRepository;
import com.teltario.sixpack.workout.data.model.CourseRecord;
import com.teltario.sixpack.workout.forging.widget.ProgressLine;
import com.teltario.sixpack.workout.util.ObjectUtils;
import com.teltario.sixpack.workout.util.PrefsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Static view helpers for the forging screens.
 */
public final class ForgingViewUtils {

    // ── Index helpers ────────────────────────────────────────────────

    // direction 0 steps down to 0, direction 1 steps up to max, anything else gives 0
    public static int stepIndex(int direction, int current, int max) {
        // For example, stepIndex(0, 3, 5) gives 2, stepIndex(0, 0, 5) stays 0, stepIndex(1, 4, 5)
        // gives 5, and stepIndex(1, 5, 5) stays 5.
        if (direction == 0) {
            return current > 0 ? current - 1 : 0;
        } else if (direction == 1) {
            return current < max ? current + 1 : max;
        }
        return 0;
    }

    // ── Record counting ──────────────────────────────────────────────

    public static int countValidRecords(List<CourseRecord> records) {
        int count = 0;
        // The list itself must be non-null; null entries inside it are simply not counted.
        for (CourseRecord r : records) {
            if (ObjectUtils.isNotNull(r)) {
                count++;
            }
        }
        return count;
    }

    // ── Duration formatting ──────────────────────────────────────────

    public static String formatDuration(long totalMs) {
        // Worked example: 3,725,000 ms gives 1 hour, then (3,725,000 − 3,600,000) / 60,000 = 2
        // minutes, then 5,000 / 1,000 = 5 seconds, so the result is "01:02:05".
        long hours = totalMs / 1000 / 60 / 60;
        long minutes = (totalMs - hours * 3600 * 1000) / 60 / 1000;
        long seconds = (totalMs - hours * 3600 * 1000 - minutes * 60 * 1000) / 1000;

        String h = String.valueOf(hours);
        // Only one zero is ever added, so two-digit values print as they are and 100 hours or more
        // prints in full, such as "100".
        if (h.length() < 2) h = "0" + h;

        String m = String.valueOf(minutes);
        if (m.length() < 2) m = "0" + m;

        String s = String.valueOf(seconds);
        if (s.length() < 2) s = "0" + s;

        return h + ":" + m + ":" + s;
    }

    // ── Animations ───────────────────────────────────────────────────

    public static void playEnterAnimation(View target) {
        // First phase, 200 ms: the view fades in from transparent while scaling from 0.7 past 1.2
        // back to 1.0, which gives a small overshoot.
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f, 1.2f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f, 1.2f, 1.0f));
        scaleAnim.setInterpolator(new AccelerateInterpolator());
        scaleAnim.setDuration(200);

        ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(
                target,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f));
        // In the set, this delay starts only after scaleAnim ends, so the view stays visible for
        // 650 ms before a 150 ms fade, about 1,000 ms in total.
        alphaAnim.setStartDelay(650);
        alphaAnim.setDuration(150);

        AnimatorSet set = new AnimatorSet();
        // The view ends at alpha 0, so a caller that wants to show it again must restore its
        // alpha.
        set.play(scaleAnim).before(alphaAnim);
        set.start();
    }

    // ── Nav buttons ──────────────────────────────────────────────────

    public static void updateNavButtons(View upgrade, View downgrade, int index, int max) {
        // Index 1 disables upgrade and index == max disables downgrade. When max is 1, the first
        // branch wins and downgrade stays enabled.
        if (index == 1) {
            upgrade.setEnabled(false);
            downgrade.setEnabled(true);
        } else if (index == max) {
            upgrade.setEnabled(true);
            downgrade.setEnabled(false);
        } else {
            upgrade.setEnabled(true);
            downgrade.setEnabled(true);
        }
    }

    // ── Music icon ───────────────────────────────────────────────────

    public static void updateMusicIcon(ImageView iv) {
        // The preference defaults to true when unset, and the icon's selected state mirrors it.
        boolean enabled = PrefsManager.getInstance()
                .getBoolean("MusicStatic", true);
        if (enabled) {
            iv.setSelected(true);
        } else {
            iv.setSelected(false);
        }
    }

    // ── Text descriptions ────────────────────────────────────────────

    public static void setDescription(TextView tv, int actionId) {
        try {
            // Any exception from the name lookup or from setText is swallowed, so the previous
            // text remains.
            tv.setText(SportsActionRepository.getActionName(actionId));
        } catch (Exception ignored) {
        }
    }

    /** Plain "3/10" format. */
    public static void setActionCount(TextView tv, int current, int total) {
        // The two numbers are passed as string arguments to R.string.action_count; current 3 and
        // total 10 fill it with "3" and "10".
        String fraction = tv.getContext().getString(R.string.action_count,
                String.valueOf(current), String.valueOf(total));
        tv.setText(fraction);
    }

    /** Optionally appends a quote mark to both numbers. */
    public static void setActionCountFormatted(TextView tv, int current, int total, boolean useQuotes) {
        Context context = tv.getContext();
        if (useQuotes) {
            // With quotes, 30 and 45 become the arguments 30" and 45" before formatting.
            tv.setText(context.getString(R.string.action_count, current + "\"", total + "\""));
        } else {
            tv.setText(context.getString(R.string.action_count,
                    String.valueOf(current), String.valueOf(total)));
        }
    }

    // ── Progress ─────────────────────────────────────────────────────

    public static void updateProgress(ProgressLine progressLine, int exerciseIndex,
                               int currentActionNo, int totalActions) {
        // The list is passed by reference, so later changes to ForgingState.progressHistory appear
        // on the next redraw.
        ArrayList<Float> segments = ForgingState.getInstance().progressHistory;
        // exerciseIndex is treated as 1-based. For example, exerciseIndex 2, currentActionNo 3 and
        // totalActions 12 give passedIndex 1 and passedFraction 0.25. The float cast means
        // totalActions 0 yields Infinity or NaN rather than throwing.
        progressLine.passedIndex = exerciseIndex - 1;
        progressLine.passedFraction = (float) currentActionNo / totalActions;
        progressLine.segments = segments;
        progressLine.invalidate();
    }

    /**
     * Shows an action's description. When the text has line breaks, each '\n' becomes "\n\r", and
     * a 1-pixel-wide image span placed on each '\r' sets the gap between paragraphs through its
     * height.
     */
    public static void setParagraphDescription(TextView tv, int actionId) {
        try {
            Context context = CoachApplication.getInstance();
            String description = SportsActionRepository.getActionDescription(actionId);

            String temp = "\n\r";

            // Text without a line break needs no spacing, so it is set as is and the span work is
            // skipped.
            if (!description.contains("\n")) {
                tv.setText(description);
                return;
            }

            description = description.replace("\n", temp);
            int foundIndex = 0;
            // After the replace the separator is present, so this first index is never -1. Each
            // further search starts 2 characters on to skip the two-character separator. Example:
            // "ab\ncd" becomes "ab\n\rcd", found at 2, and the span covers index 3.
            foundIndex = description.indexOf(temp, foundIndex);

            List<Integer> indexList = new ArrayList<>();
            indexList.add(foundIndex);
            while (foundIndex != -1) {
                foundIndex = description.indexOf(temp, foundIndex + 2);
                if (foundIndex != -1) {
                    indexList.add(foundIndex);
                }
            }

            float lineHeight = tv.getLineHeight();
            SpannableString spannableString = new SpannableString(description);

            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_paragraph_tv_bg);
            float density = context.getResources().getDisplayMetrics().density;
            float tvLineHeight = density * 4.0f;
            float adjustHeight = lineHeight - tvLineHeight;
            // Example at density 2 with a 40 px line height: tvLineHeight is 8, adjustHeight is
            // 32, and the size is 12 + 32 / 1.2 ≈ 38.67, so the drawable is 1 px wide and 38 px
            // tall.
            double sizeInPx = 6.0f * density + adjustHeight / 1.2;
            drawable.setBounds(0, 0, 1, (int) sizeInPx);

            // an image span on each inserted '\r' adds spacing between paragraphs
            for (int i : indexList) {
                // i points at '\n', so i + 1 to i + 2 covers exactly the '\r'; all spans share the
                // one drawable and its bounds.
                spannableString.setSpan(new ImageSpan(drawable), i + 1, i + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(spannableString);
        } catch (Exception ignored) {
        }
    }
}
