/*
 * Wires AddWeightDialog to its layout for ButterKnife. The constructor looks up each required view
 * by id, stores it in the dialog's fields, and attaches click listeners that forward to the
 * dialog's onClick. unbind reverses all of it. The four clicked views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.teltario.sixpack.workout.slim.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltario.sixpack.workout.R;

public class AddWeightDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AddWeightDialog target;

    private View viewCancel;
    private View viewOk;
    private View viewPreMonth;
    private View viewNextMonth;

    @UiThread
    public AddWeightDialog_ViewBinding(final AddWeightDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException when the id is missing or the view has the
        // wrong type; the quoted name only labels that error.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", ViewGroup.class);
        target.mWeightGroup = Utils.findRequiredViewAsType(source, R.id.rg_weight, "field 'mWeightGroup'", RadioGroup.class);
        target.mkg = Utils.findRequiredViewAsType(source, R.id.rb_kg, "field 'mkg'", RadioButton.class);
        target.mWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'mWeight'", EditText.class);
        target.mWeekView = Utils.findRequiredViewAsType(source, R.id.rv_week, "field 'mWeekView'", RecyclerView.class);
        target.mMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonth'", TextView.class);
        target.weightError = Utils.findRequiredViewAsType(source, R.id.tv_weight_error, "field 'weightError'", TextView.class);
        // Each click view is found with the same required lookup. Its listener then passes the
        // clicked view to onClick, which switches on its id.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // quick double tap on OK runs the save once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_pre_month, "method 'onClick'");
        viewPreMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_next_month, "method 'onClick'");
        viewNextMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddWeightDialog target = this.target;
        // A second call throws instead of failing on the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mWeightGroup = null;
        target.mkg = null;
        target.mWeight = null;
        target.mWeekView = null;
        target.mMonth = null;
        target.weightError = null;

        // Detaching the listeners drops their references to the dialog.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewPreMonth.setOnClickListener(null);
        viewPreMonth = null;
        viewNextMonth.setOnClickListener(null);
        viewNextMonth = null;
    }
}
