/*
 * Value holder for one junk entry: an id, display text, an info string, a space amount and a list
 * of JunkDetailsUI details. It also carries a checkBox flag, which is the only field with a
 * setter. equals and hashCode use all six fields, so flipping checkBox changes both. An instance
 * used as a HashMap key or HashSet element should not have its flag changed while stored.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class JunkModel {
    private final long space;

    private final String id;

    private final String text;

    private boolean checkBox;

    private List<JunkDetailsUI> detailsList;

    private  String info;

    /**
     * Non-null checks on the four reference fields let hashCode call hashCode on them without null
     * guards. A null argument fails here at construction.
     */
    public JunkModel(String id, String text, boolean checkBox, String info, long space, List<JunkDetailsUI> detailsList) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(detailsList, "detailsList");
        this.id = id;
        this.text = text;
        this.checkBox = checkBox;
        this.info = info;
        this.space = space;
        this.detailsList = detailsList;
    }

    public boolean equals(Object p0) {
        if(this == p0){
            return true;
        }
        if(!(p0 instanceof JunkModel)){
            return false;
        }
        JunkModel other = (JunkModel)p0;
        if(!Intrinsics.areEqual(id,other.id)){
            return false;
        }
        if(!Intrinsics.areEqual(text,other.text)){
            return false;
        }
        if(checkBox != other.checkBox){
            return false;
        }
        if(!Intrinsics.areEqual(info,other.info)){
            return false;
        }
        // space is compared as a raw long value.
        if(space != other.space){
            return false;
        }
        // Delegates to the list's own equals, so two models match only when their details are
        // equal element by element, in the same order.
        if(!Intrinsics.areEqual(detailsList,other.detailsList)){
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines fields in the same order as equals, multiplying by 31 at each step. For
        // example, checkBox true contributes 1 and false contributes 0 before the next multiply.
        var result = id.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + (checkBox ? 1 : 0);
        result = 31 * result + info.hashCode();
        result = 31 * result + Long.hashCode(space);
        result = 31 * result + detailsList.hashCode();
        return result;
    }

    public final long getSpace() {
        return space;
    }

    public final String getId() {
        return id;
    }

    public final String getText() {
        return text;
    }

    public final boolean isCheckBox() {
        return checkBox;
    }

    public final List<JunkDetailsUI> getDetailsList() {
        return detailsList;
    }

    public final String getInfo() {
        return info;
    }

    public final void setCheckBox(boolean z) {
        checkBox = z;
    }

    public String toString() {
        return "JunkModel(id=" + id + ", text=" + text + ", checkBox=" + checkBox + ", info=" + info + ", space=" + space + ", detailsList=" + detailsList + ")";
    }
}
