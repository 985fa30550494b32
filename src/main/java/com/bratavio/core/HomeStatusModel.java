/*
 * Immutable value for one home status entry: an icon id, title and sub texts, an optional premium
 * flag, optional button text and an identifier. Equality, hashing and toString all cover all six
 * fields. titleText, subText and identifier must be non-null, while isPremium and btnText may be
 * null.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStatusModel {
    private final int iconImg;
    private final String subText;
    private final String btnText;
    private final String identifier;
    private final String titleText;
    private final Boolean isPremium;

    /**
     * A null titleText, subText or identifier throws at once, and the reported parameter names are
     * capitalized as TitleText and SubText.
     */
    public HomeStatusModel(int iconImg, String titleText, String subText, Boolean isPremium, String btnText, String identifier) {
        Intrinsics.checkNotNullParameter(titleText, "TitleText");
        Intrinsics.checkNotNullParameter(subText, "SubText");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        this.iconImg = iconImg;
        this.titleText = titleText;
        this.subText = subText;
        this.isPremium = isPremium;
        this.btnText = btnText;
        this.identifier = identifier;
    }

    /**
     * Intrinsics.areEqual counts two nulls as equal, so a null isPremium or btnText matches only
     * another null.
     */
    @Override
    public boolean equals(Object other){
        if(this == other){
            return true;
        } else if(!(other instanceof HomeStatusModel)){
            return false;
        } else {
            var model = (HomeStatusModel)other;
            if(this.iconImg != model.iconImg){
                return false;
            } else if(!Intrinsics.areEqual(this.titleText, model.titleText)){
                return false;
            } else if(!Intrinsics.areEqual(this.subText, model.subText)){
                return false;
            } else if(!Intrinsics.areEqual(this.isPremium, model.isPremium)){
                return false;
            } else if(!Intrinsics.areEqual(this.btnText, model.btnText)){
                return false;
            } else if(!Intrinsics.areEqual(this.identifier, model.identifier)){
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The fields are combined with multiplier 31 in constructor order, and titleText and
        // subText are dereferenced directly because the constructor rejects null.
        int i = ((iconImg * 31 + titleText.hashCode()) * 31 + subText.hashCode()) * 31;
        Boolean bool = isPremium;
        // A null isPremium or btnText adds 0. With both null, the result is
        // ((iconImg*31+title)*31+sub)*31^3 plus the identifier hash, wrapping on int overflow.
        int j = 0;
        if (bool != null) {
            i += bool.hashCode();
        }
        i *= 31;
        String str = btnText;
        if (str != null) {
            j = str.hashCode();
        }
        return (i + j) * 31 + this.identifier.hashCode();
    }

    public final String getTitleText() {
        return titleText;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final Boolean isPremium() {
        return isPremium;
    }

    public final String getBtnText() {
        return btnText;
    }

    public final int getIconImg() {
        return iconImg;
    }

    public final String getSubText() {
        return subText;
    }

    @Override
    public String toString() {
        int i = iconImg;
        String str = titleText;
        String str2 = subText;
        Boolean bool = isPremium;
        String str3 = btnText;
        String str4 = identifier;

        // The labels TitleText and SubText are capitalized, and null optional fields print as the
        // word null.
        return "HomeStatusModel(iconImg=" + i + ", TitleText=" + str + ", SubText=" + str2 + ", isPremium=" + bool + ", btnText=" + str3 + ", identifier=" + str4 + ")";
    }
}
