/*
 * Value object for a supervision feature entry, made of an id, an image int and a title; equality,
 * hashing and text form all use these three fields.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

public final class SupervisionFeatureModel {
    private  String id;
    private  int image;
    private  String titleText;


    /**
     * Rejects a null id or titleText up front, which hashCode relies on.
     */
    public SupervisionFeatureModel(String id, int image, String titleText) {
        String str = "id";
        Intrinsics.checkNotNullParameter(id,str);
        str = "titleText";
        Intrinsics.checkNotNullParameter(titleText,str);
        this.id = id;
        this.image = image;
        this.titleText = titleText;
    }
    /**
     * Equal only to another SupervisionFeatureModel with the same id, image and title.
     */
    public boolean equals(Object other){
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupervisionFeatureModel)) {
            return false;
        }

        SupervisionFeatureModel model = (SupervisionFeatureModel) other;
        if (!(Intrinsics.areEqual(this.id, model.id))) {
            return false;
        }
        if (this.image != model.image) {
            return false;
        }
        if (!(Intrinsics.areEqual(this.titleText, model.titleText))) {
            return false;
        }

        return true;

    }

    public int hashCode() {
        // Combines the fields with multiplier 31: an id hash of 97, image 2 and a title hash of 98
        // give (97*31+2)*31+98 = 93377.
        return ((this.id.hashCode() * 31 + this.image) * 31 + this.titleText.hashCode());
    }

    public String getTitleText() {
        return titleText;
    }

    public String getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String toString() {
        return "YouTubeSupervisionFeatureModel(id=" + this.id + ", image=" + this.image + ", titleText=" + this.titleText + ")";
    }

}
