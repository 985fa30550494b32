/*
 * Holds everything one dialog needs (header, title, warning and sub texts, three button labels,
 * two icon flags, two progress values and a callback) as a serializable value object. The
 * constructor fills all twelve fields. Setters later change only the header, title, sub and button
 * texts; the flags, warning text, progress values and callback stay as constructed. equals and
 * hashCode read the same twelve fields in the same order, with null matching null, so two models
 * built from equal inputs compare equal and hash alike.
 */
package com.bratavio.platform.mobile.ui.common.dialog;

import kotlin.jvm.internal.Intrinsics;
import com.bratavio.core.DialogCallback;

import java.io.Serializable;

public final class DialogModel implements Serializable {
    /**
     * Final and part of the serialized state: serializing a model also serializes this object,
     * which succeeds only when it is itself serializable.
     */
    private final DialogCallback IDialogCallback;
    private String HeaderText;
    /**
     * A boxed Boolean, so it has three states; null is allowed, and hashCode counts it as 0.
     */
    private Boolean HeaderIconRequired;

    private Boolean warningIconRequired;
    private String warningtext;
    private String SubText;
    private String TitleText;

    private String positiveBtnText;
    private String actionBtnText;
    private String negativeBtnText;
    private Integer progressDrawable;
    private Integer progress;


    /**
     * The arguments are positional and do not follow the field order (both flags come first, then
     * HeaderText and TitleText), so swapping two String arguments still compiles and silently puts
     * text in the wrong slot.
     */
    public DialogModel(Boolean HeaderIconRequired, Boolean warningIconRequired, String HeaderText, String TitleText, String warningtext, String subText, String positiveBtnText,
                       String actionBtnText, String negativeBtnText,Integer progressDrawable,Integer progress, DialogCallback IDialogCallback) {
        this.HeaderIconRequired=HeaderIconRequired;
        this.warningIconRequired=warningIconRequired;
        this.HeaderText = HeaderText;
        this.TitleText = TitleText;
        this.warningtext = warningtext;
        this.SubText = subText;
        this.positiveBtnText = positiveBtnText;
        this.actionBtnText = actionBtnText;
        this.negativeBtnText = negativeBtnText;
        this.progressDrawable=progressDrawable;
        this.progress = progress;
        this.IDialogCallback = IDialogCallback;
    }

    /**
     * Each setter changes a field that equals and hashCode read, so changing a model while it is
     * held in a HashSet or used as a HashMap key leaves it filed under its old hash.
     */
    public final void setTitleText(String titleText) {
        TitleText = titleText;
    }

    public final String getNegativeBtnText() {
        return negativeBtnText;
    }

    public final String getHeaderText() {
        return HeaderText;
    }

    public final String getPositiveBtnText() {
        return positiveBtnText;
    }

    public final String getSubText() {
        return SubText;
    }

    public final String getActionBtnText() {
        return actionBtnText;
    }

    public final Boolean getHeaderIconRequired() {
        return HeaderIconRequired;
    }

    public final String getTitleText() {
        return TitleText;
    }

    public final DialogCallback getDialogCallback() {
        return IDialogCallback;
    }

    public final void setSubText(String subText) {
        SubText = subText;
    }

    public final Integer getProgressDrawable() {
        return progressDrawable;
    }

    public final Integer getProgress() {
        return progress;
    }

    public final void setPositiveBtnText(String text) {
        positiveBtnText = text;
    }

    public final void setActionBtnText(String text) {
        actionBtnText = text;
    }

    public final void setNegativeBtnText(String text) {
        negativeBtnText = text;
    }

    public final void setHeaderText(String text) {
        HeaderText = text;
    }

    public final Boolean getWarningIconRequired() {
        return warningIconRequired;
    }

    public final String getWarningtext() {
        return warningtext;
    }

    @Override
    public String toString() {
        // The callback is printed through its own toString, so the output depends on that class.
        return "DialogModel(HeaderIconRequired=" + HeaderIconRequired + ", warningIconRequired=" + warningIconRequired + ", HeaderText=" + HeaderText + ", TitleText=" + TitleText + ", warningtext=" + warningtext + ", SubText=" + SubText + ", positiveBtnText=" + positiveBtnText + ", actionBtnText=" + actionBtnText + ", negativeBtnText=" + negativeBtnText +  ", progressDrawable=" + progressDrawable + ", progress=" + progress + ", IDialogCallback=" + IDialogCallback + ")";
    }

    /**
     * Uses the usual 31-multiplier chain over the fields in equals order, with null counting as 0
     * and overflow wrapping in int arithmetic. For example, if only progress is 5, hashCode10 is
     * 0, hashCode11 is (0 + 5) * 31 = 155, and the result is 155.
     */
    @Override
    public int hashCode() {

        Boolean Headerlogo = this.HeaderIconRequired;
        int callbackHash = 0;
        int hashCode = (Headerlogo != null ? Headerlogo.hashCode() : 0) * 31;
        Boolean warningIconRequired = this.warningIconRequired;
        int hashCode2 = (hashCode + (warningIconRequired != null ? warningIconRequired.hashCode() : 0)) * 31;
        String headerText = this.HeaderText;
        int hashCode3 = (hashCode2 + (headerText != null ? headerText.hashCode() : 0)) * 31;
        String titleText = this.TitleText;
        int hashCode4 = (hashCode3 + (titleText != null ? titleText.hashCode() : 0)) * 31;
        String warningText = this.warningtext;
        int hashCode5 = (hashCode4 + (warningText != null ? warningText.hashCode() : 0)) * 31;
        String subText = this.SubText;
        int hashCode6 = (hashCode5 + (subText != null ? subText.hashCode() : 0)) * 31;
        String positiveText = this.positiveBtnText;
        int hashCode7 = (hashCode6 + (positiveText != null ? positiveText.hashCode() : 0)) * 31;
        String actionText = this.actionBtnText;
        int hashCode8 = (hashCode7 + (actionText != null ? actionText.hashCode() : 0)) * 31;
        String negativeText = this.negativeBtnText;
        int hashCode9 = (hashCode8 + (negativeText != null ? negativeText.hashCode() : 0)) * 31;


        Integer drawable = this.progressDrawable;
          int hashCode10 = (hashCode9 + (drawable != null ? drawable.hashCode() : 0)) * 31;
        Integer progressValue = this.progress;
        int hashCode11 = (hashCode10 + (progressValue != null ? progressValue.hashCode() : 0)) * 31;
        DialogCallback iDialogCallback = this.IDialogCallback;
        if (iDialogCallback != null) {
            callbackHash = iDialogCallback.hashCode();
        }
        // The callback hash is added last without a further multiply by 31, so a model whose other
        // fields are all null hashes to exactly the callback's hashCode.
        return hashCode11 + callbackHash;
    }

    /**
     * Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise the left value's equals
     * decides, so the callback is compared by its own equals.
     */
    @Override
    public boolean equals(Object obj) {
        // Returning true for the same reference skips all field checks; a null or non-DialogModel
        // argument falls through to false.
        if (this != obj) {
            if (obj instanceof DialogModel) {
                DialogModel dialogModel = (DialogModel) obj;
                if (!Intrinsics.areEqual(this.HeaderIconRequired, dialogModel.HeaderIconRequired)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.warningIconRequired, dialogModel.warningIconRequired)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.HeaderText, dialogModel.HeaderText)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.TitleText, dialogModel.TitleText)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.warningtext, dialogModel.warningtext)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.SubText, dialogModel.SubText)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.positiveBtnText, dialogModel.positiveBtnText)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.actionBtnText, dialogModel.actionBtnText)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.negativeBtnText, dialogModel.negativeBtnText)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.progressDrawable, dialogModel.progressDrawable)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.progress, dialogModel.progress)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.IDialogCallback, dialogModel.IDialogCallback)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
