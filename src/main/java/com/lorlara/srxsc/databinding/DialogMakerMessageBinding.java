/*
 * Declares the abstract binding for the dialog_maker_message layout: 66 public final references to
 * its views, plus static factories that inflate or attach the layout. The protected constructor is
 * the only place the fields are assigned, and a subclass looks the views up, casts them and passes
 * them in. The inflate and bind forms route through ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_maker_message, so the library picks the concrete subclass and the casts to this
 * type depend on that layout-to-class mapping. The forms without a component argument supply
 * DataBindingUtil's default component.
 */
package com.lorlara.srxsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltazo.mvvm.widget.ShapeLinearLayout;
import com.raltazo.mvvm.widget.ShapeTextView;
import com.lorlara.srxsc.R;

public abstract class DialogMakerMessageBinding extends ViewDataBinding {
    // bindings
    @NonNull
    public final ImageView aaa;
    /**
     * ck, ck6 and ck7 are the CheckBoxes; like every view field here they are final and set once
     * by the constructor.
     */
    @NonNull
    public final CheckBox ck;
    @NonNull
    public final CheckBox ck6;
    @NonNull
    public final CheckBox ck7;
    /**
     * There are fourteen ShapeLinearLayout containers numbered 1 to 15 with no llType5. The names
     * sort as strings, so llType10 to llType15 come before llType2 in both the fields and the
     * constructor parameters.
     */
    @NonNull
    public final ShapeLinearLayout llType1;
    @NonNull
    public final ShapeLinearLayout llType10;
    @NonNull
    public final ShapeLinearLayout llType11;
    @NonNull
    public final ShapeLinearLayout llType12;
    @NonNull
    public final ShapeLinearLayout llType13;
    @NonNull
    public final ShapeLinearLayout llType14;
    @NonNull
    public final ShapeLinearLayout llType15;
    @NonNull
    public final ShapeLinearLayout llType2;
    @NonNull
    public final ShapeLinearLayout llType3;
    @NonNull
    public final ShapeLinearLayout llType4;
    @NonNull
    public final ShapeLinearLayout llType6;
    @NonNull
    public final ShapeLinearLayout llType7;
    @NonNull
    public final ShapeLinearLayout llType8;
    @NonNull
    public final ShapeLinearLayout llType9;
    /**
     * These are three RadioButton pairs, rbA/rbB, rbA13/rbB13 and rbA14/rbB14, declared next to
     * the three RadioGroups rgb, rgp13 and rgp14.
     */
    @NonNull
    public final RadioButton rbA;
    @NonNull
    public final RadioButton rbA13;
    @NonNull
    public final RadioButton rbA14;
    @NonNull
    public final RadioButton rbB;
    @NonNull
    public final RadioButton rbB13;
    @NonNull
    public final RadioButton rbB14;
    @NonNull
    public final RadioGroup rgb;
    @NonNull
    public final RadioGroup rgp13;
    @NonNull
    public final RadioGroup rgp14;
    /**
     * There are nine stvCancel views: the unsuffixed one plus suffixes 1, 3, 6, 7, 9, 10, 14 and
     * 15, so not every llType number has a cancel view with the same suffix.
     */
    @NonNull
    public final ShapeTextView stvCancel;
    @NonNull
    public final ShapeTextView stvCancel1;
    @NonNull
    public final ShapeTextView stvCancel10;
    @NonNull
    public final ShapeTextView stvCancel14;
    @NonNull
    public final ShapeTextView stvCancel15;
    @NonNull
    public final ShapeTextView stvCancel3;
    @NonNull
    public final ShapeTextView stvCancel6;
    @NonNull
    public final ShapeTextView stvCancel7;
    @NonNull
    public final ShapeTextView stvCancel9;
    @NonNull
    public final TextView tv10;
    @NonNull
    public final TextView tv11;
    @NonNull
    public final TextView tv12;
    @NonNull
    public final TextView tv13;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv8;
    @NonNull
    public final TextView tv9;
    @NonNull
    public final TextView tvCancel9;
    @NonNull
    public final TextView tvHint13;
    @NonNull
    public final TextView tvHint14;
    @NonNull
    public final TextView tvMessage4;
    @NonNull
    public final TextView tvMessage6;
    @NonNull
    public final TextView tvModify10;
    @NonNull
    public final TextView tvPrice14;
    /**
     * The fourteen tvSure suffixes match the llType numbers one for one, 1 to 15 without 5.
     */
    @NonNull
    public final ShapeTextView tvSure1;
    @NonNull
    public final ShapeTextView tvSure10;
    @NonNull
    public final ShapeTextView tvSure11;
    @NonNull
    public final ShapeTextView tvSure12;
    @NonNull
    public final ShapeTextView tvSure13;
    @NonNull
    public final ShapeTextView tvSure14;
    @NonNull
    public final ShapeTextView tvSure15;
    @NonNull
    public final ShapeTextView tvSure2;
    @NonNull
    public final ShapeTextView tvSure3;
    @NonNull
    public final ShapeTextView tvSure4;
    @NonNull
    public final ShapeTextView tvSure6;
    @NonNull
    public final ShapeTextView tvSure7;
    @NonNull
    public final ShapeTextView tvSure8;
    @NonNull
    public final ShapeTextView tvSure9;
    @NonNull
    public final TextView tvUnsubscribe;
    /**
     * vLine is typed only as View, so widget-specific methods need a cast at the call site.
     */
    @NonNull
    public final View vLine;

    /**
     * Takes the 66 views in the same order the fields are declared and stores each in the field of
     * the same name. The arguments are positional, so two views of the same type swapped in a
     * subclass call would still compile but land in the wrong fields. _localFieldCount is handed
     * to ViewDataBinding as the number of observable fields the subclass tracks.
     */
    protected DialogMakerMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView aaa
        , CheckBox ck
        , CheckBox ck6
        , CheckBox ck7
        , ShapeLinearLayout llType1
        , ShapeLinearLayout llType10
        , ShapeLinearLayout llType11
        , ShapeLinearLayout llType12
        , ShapeLinearLayout llType13
        , ShapeLinearLayout llType14
        , ShapeLinearLayout llType15
        , ShapeLinearLayout llType2
        , ShapeLinearLayout llType3
        , ShapeLinearLayout llType4
        , ShapeLinearLayout llType6
        , ShapeLinearLayout llType7
        , ShapeLinearLayout llType8
        , ShapeLinearLayout llType9
        , RadioButton rbA
        , RadioButton rbA13
        , RadioButton rbA14
        , RadioButton rbB
        , RadioButton rbB13
        , RadioButton rbB14
        , RadioGroup rgb
        , RadioGroup rgp13
        , RadioGroup rgp14
        , ShapeTextView stvCancel
        , ShapeTextView stvCancel1
        , ShapeTextView stvCancel10
        , ShapeTextView stvCancel14
        , ShapeTextView stvCancel15
        , ShapeTextView stvCancel3
        , ShapeTextView stvCancel6
        , ShapeTextView stvCancel7
        , ShapeTextView stvCancel9
        , TextView tv10
        , TextView tv11
        , TextView tv12
        , TextView tv13
        , TextView tv2
        , TextView tv8
        , TextView tv9
        , TextView tvCancel9
        , TextView tvHint13
        , TextView tvHint14
        , TextView tvMessage4
        , TextView tvMessage6
        , TextView tvModify10
        , TextView tvPrice14
        , ShapeTextView tvSure1
        , ShapeTextView tvSure10
        , ShapeTextView tvSure11
        , ShapeTextView tvSure12
        , ShapeTextView tvSure13
        , ShapeTextView tvSure14
        , ShapeTextView tvSure15
        , ShapeTextView tvSure2
        , ShapeTextView tvSure3
        , ShapeTextView tvSure4
        , ShapeTextView tvSure6
        , ShapeTextView tvSure7
        , ShapeTextView tvSure8
        , ShapeTextView tvSure9
        , TextView tvUnsubscribe
        , View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aaa = aaa;
        this.ck = ck;
        this.ck6 = ck6;
        this.ck7 = ck7;
        this.llType1 = llType1;
        this.llType10 = llType10;
        this.llType11 = llType11;
        this.llType12 = llType12;
        this.llType13 = llType13;
        this.llType14 = llType14;
        this.llType15 = llType15;
        this.llType2 = llType2;
        this.llType3 = llType3;
        this.llType4 = llType4;
        this.llType6 = llType6;
        this.llType7 = llType7;
        this.llType8 = llType8;
        this.llType9 = llType9;
        this.rbA = rbA;
        this.rbA13 = rbA13;
        this.rbA14 = rbA14;
        this.rbB = rbB;
        this.rbB13 = rbB13;
        this.rbB14 = rbB14;
        this.rgb = rgb;
        this.rgp13 = rgp13;
        this.rgp14 = rgp14;
        this.stvCancel = stvCancel;
        this.stvCancel1 = stvCancel1;
        this.stvCancel10 = stvCancel10;
        this.stvCancel14 = stvCancel14;
        this.stvCancel15 = stvCancel15;
        this.stvCancel3 = stvCancel3;
        this.stvCancel6 = stvCancel6;
        this.stvCancel7 = stvCancel7;
        this.stvCancel9 = stvCancel9;
        this.tv10 = tv10;
        this.tv11 = tv11;
        this.tv12 = tv12;
        this.tv13 = tv13;
        this.tv2 = tv2;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvCancel9 = tvCancel9;
        this.tvHint13 = tvHint13;
        this.tvHint14 = tvHint14;
        this.tvMessage4 = tvMessage4;
        this.tvMessage6 = tvMessage6;
        this.tvModify10 = tvModify10;
        this.tvPrice14 = tvPrice14;
        this.tvSure1 = tvSure1;
        this.tvSure10 = tvSure10;
        this.tvSure11 = tvSure11;
        this.tvSure12 = tvSure12;
        this.tvSure13 = tvSure13;
        this.tvSure14 = tvSure14;
        this.tvSure15 = tvSure15;
        this.tvSure2 = tvSure2;
        this.tvSure3 = tvSure3;
        this.tvSure4 = tvSure4;
        this.tvSure6 = tvSure6;
        this.tvSure7 = tvSure7;
        this.tvSure8 = tvSure8;
        this.tvSure9 = tvSure9;
        this.tvUnsubscribe = tvUnsubscribe;
        this.vLine = vLine;
    }

    /**
     * Inflates dialog_maker_message with the default component. With attachToRoot true the new
     * view is added to root; root also supplies the layout params for the inflated root view.
     */
    @NonNull
    public static DialogMakerMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes the component as a plain Object. The explicit type argument to
     * inflateInternal types the returned binding to this class.
     */
    @NonNull
    @Deprecated
    public static DialogMakerMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogMakerMessageBinding>inflateInternal(inflater, R.layout.dialog_maker_message, root, attachToRoot, bindingComponent);
    }

    /**
     * With no parent the layout_ attributes on the layout's root view are not applied until the
     * caller adds the view to a parent.
     */
    @NonNull
    public static DialogMakerMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the four-argument inflate with root null and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static DialogMakerMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogMakerMessageBinding>inflateInternal(inflater, R.layout.dialog_maker_message, null, false, bindingComponent);
    }

    /**
     * Creates a binding over a view hierarchy already inflated from dialog_maker_message, using
     * the default component; view is expected to be that layout's root.
     */
    public static DialogMakerMessageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMakerMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogMakerMessageBinding)bind(bindingComponent, view, R.layout.dialog_maker_message);
    }

}
