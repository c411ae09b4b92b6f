/*
 * Binds LoginModel.loginType to the login screen by watching that observable int. On each rebind
 * it shows or hides three ShapeLinearLayout groups, recolors three tab labels and sets the login
 * button's text. Control runs in a fixed order. First, setModel or a loginType change raises a bit
 * in mDirtyFlags and requests a rebind. Then executeBindings takes and clears the flags under the
 * object's lock, reads the model once and writes all seven view properties together. The
 * constructor maps the 19 view slots from the root, clears the tags of the bound views and forces
 * a first full pass through invalidateAll.
 */
package com.lorlara.srxsc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltazo.mvvm.callback.databind.IntObservableField;
import com.lorlara.srxsc.R;
import com.lorlara.srxsc.vm.LoginModel;

public class AcLoginBindingImpl extends AcLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves views of this one layout.
        sIncludes = null;
        // Maps ids of views without expressions to their slots 8 to 18 in the bindings array.
        // Slots 0 to 7 hold the root and the seven views with expressions, which the constructor
        // untags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.tvClose, 9);
        sViewsWithIds.put(R.id.tvTuiJianSetting, 10);
        sViewsWithIds.put(R.id.etPhone, 11);
        sViewsWithIds.put(R.id.etCode, 12);
        sViewsWithIds.put(R.id.tvCode, 13);
        sViewsWithIds.put(R.id.etPassword, 14);
        sViewsWithIds.put(R.id.etPasswordAgain, 15);
        sViewsWithIds.put(R.id.ck, 16);
        sViewsWithIds.put(R.id.tvZc, 17);
        sViewsWithIds.put(R.id.ivWeChat, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public AcLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, covering slots 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AcLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which executeBindings fills with the model's loginType
        // observable. Slots do not follow field names: llType1 comes from bindings[2] and llType2
        // from bindings[1].
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (com.lorlara.srxsc.widget.PasswdEditText) bindings[14]
            , (com.lorlara.srxsc.widget.PasswdEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[2]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[1]
            , (com.raltazo.mvvm.widget.ShapeLinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.raltazo.mvvm.widget.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[8]
            );
        // Clears the tags mapBindings used to find the bound views by slot, leaving those tags
        // free for other code.
        this.llType1.setTag(null);
        this.llType2.setTag(null);
        this.llType3.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccount.setTag(null);
        this.tvLogin.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRegister.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Raises the invalidate-all bit, so the first executeBindings runs the full path even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. 0x1 marks a loginType change and 0x2 a new model;
                // executeBindings acts when any of them is set (mask 0x7).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the branch bits. Only executeBindings
            // resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id the model variable is registered under, and the same id setModel passes to
        // notifyPropertyChanged. Any other id stores nothing and returns false.
        if (7 == variableId) {
            setModel((com.lorlara.srxsc.vm.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.lorlara.srxsc.vm.LoginModel Model) {
        // The model is stored before the 0x2 bit is raised, so the scheduled rebind reads the new
        // one. Switching listeners to the new loginType observable happens later, in
        // executeBindings through updateRegistration, not here.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the loginType observable registered by updateRegistration(0, ...).
            case 0 :
                return onChangeModelLoginType((com.raltazo.mvvm.callback.databind.IntObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoginType(com.raltazo.mvvm.callback.databind.IntObservableField ModelLoginType, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change of the observable's value. It raises 0x1 and returns true, so
            // the base class schedules a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change arriving while views are being
        // written then raises fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginModel model = mModel;
        IntObservableField modelLoginType = null;
        java.lang.Integer modelLoginTypeGet = null;
        int safeUnboxModelLoginType = 0;
        boolean modelLoginTypeEq1 = false;
        boolean modelLoginTypeEq2 = false;
        boolean modelLoginTypeEq3 = false;
        boolean modelLoginTypeEq2OrEq3 = false;
        boolean modelLoginTypeEq1OrEq3 = false;
        int tvAccountTextColor = 0;
        int tvPhoneTextColor = 0;
        int tvRegisterTextColor = 0;
        int llType1Visibility = 0;
        int llType2Visibility = 0;
        int llType3Visibility = 0;
        java.lang.String tvLoginText = null;

        // Any trigger bit (loginType 0x1, model 0x2, invalidate-all 0x4) recomputes every value
        // from the current model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.loginType
                    modelLoginType = model.getLoginType();
                }
                // Called even when modelLoginType is null. Slot 0 then drops its old observable,
                // and a cleared model stops reacting to the previous loginType.
                updateRegistration(0, modelLoginType);

                if (modelLoginType != null) {
                    // read model.loginType.get()
                    modelLoginTypeGet = modelLoginType.get();
                }

                // safeUnbox turns a null Integer into 0, so a missing model or value acts as
                // loginType 0. No comparison matches: all three groups are GONE, all three labels
                // use app_app, and the button shows 登录.
                safeUnboxModelLoginType = androidx.databinding.ViewDataBinding.safeUnbox(modelLoginTypeGet);
                // Each label turns app_333 only when its own type is selected: tvAccount for 1,
                // tvPhone for 2, tvRegister for 3. For loginType 2, tvPhone is app_333, tvAccount
                // and tvRegister stay app_app, and only llType2 is visible.
                modelLoginTypeEq1 = safeUnboxModelLoginType == 1;
                modelLoginTypeEq2 = safeUnboxModelLoginType == 2;
                modelLoginTypeEq3 = safeUnboxModelLoginType == 3;
            if((dirtyFlags & 0x7L) != 0) {
                if(modelLoginTypeEq1) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelLoginTypeEq2) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelLoginTypeEq3) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read model.loginType == 1 ? @color/app_333 : @color/app_app
                tvAccountTextColor = modelLoginTypeEq1 ? getColorFromResource(this.tvAccount, R.color.app_333) : getColorFromResource(this.tvAccount, R.color.app_app);
                // read model.loginType == 2 ? @color/app_333 : @color/app_app
                tvPhoneTextColor = modelLoginTypeEq2 ? getColorFromResource(this.tvPhone, R.color.app_333) : getColorFromResource(this.tvPhone, R.color.app_app);
                // read model.loginType == 3 ? @color/app_333 : @color/app_app
                tvRegisterTextColor = modelLoginTypeEq3 ? getColorFromResource(this.tvRegister, R.color.app_333) : getColorFromResource(this.tvRegister, R.color.app_app);
                // read model.loginType == 3 ? View.VISIBLE : View.GONE
                llType3Visibility = modelLoginTypeEq3 ? View.VISIBLE : View.GONE;
                // read model.loginType == 3 ? "注册" : "登录"
                tvLoginText = modelLoginTypeEq3 ? "注册" : "登录";
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // Type 3 shows all three groups: llType1 for types 1 and 3, llType2 for types 2
                // and 3, and llType3 only for 3. So loginType 3 shows llType1, llType2 and llType3
                // and switches the button text to 注册.
                modelLoginTypeEq2OrEq3 = modelLoginTypeEq2 ? true : modelLoginTypeEq3;
                modelLoginTypeEq1OrEq3 = modelLoginTypeEq1 ? true : modelLoginTypeEq3;
            if((dirtyFlags & 0x7L) != 0) {
                if(modelLoginTypeEq2OrEq3) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelLoginTypeEq1OrEq3) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read (model.loginType == 2 || model.loginType == 3) ? View.VISIBLE : View.GONE
                llType2Visibility = modelLoginTypeEq2OrEq3 ? View.VISIBLE : View.GONE;
                // read (model.loginType == 1 || model.loginType == 3) ? View.VISIBLE : View.GONE
                llType1Visibility = modelLoginTypeEq1OrEq3 ? View.VISIBLE : View.GONE;
        }
        // The seven view writes happen together, and only when a trigger bit was set. A pass with
        // no such bit leaves the views as they were.
        if ((dirtyFlags & 0x7L) != 0) {

            this.llType1.setVisibility(llType1Visibility);
            this.llType2.setVisibility(llType2Visibility);
            this.llType3.setVisibility(llType3Visibility);
            this.tvAccount.setTextColor(tvAccountTextColor);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so unchanged text is not reset.
            TextViewBindingAdapter.setText(this.tvLogin, tvLoginText);
            this.tvPhone.setTextColor(tvPhoneTextColor);
            this.tvRegister.setTextColor(tvRegisterTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
