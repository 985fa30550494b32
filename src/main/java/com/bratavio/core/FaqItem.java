/*
 * Holds an FAQ question with its list of answer items as an immutable pair that compares by value.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FaqItem {

    private final String question;

    private final List<FaqSubItemModel> answerList;

    /**
     * Both arguments must be non-null; the list reference is stored as passed.
     */
    public FaqItem(String question, List<FaqSubItemModel> answerList) {
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(answerList, "answerList");
        this.question = question;
        this.answerList = answerList;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof FaqItem)) {
            return false;
        }
        FaqItem faqItem = (FaqItem) object;
        if (!Intrinsics.areEqual(this.question, faqItem.question)) return false;
        if (!Intrinsics.areEqual(this.answerList, faqItem.answerList)) return false;
        return true;
    }

    public final List<FaqSubItemModel> getAnswerList() {
        return this.answerList;
    }

    public final String getQuestion() {
        return this.question;
    }

    @Override
    public int hashCode() {
        // Adds the question hash times 31 to the list hash, using the same two fields that equals
        // compares.
        return this.answerList.hashCode() + this.question.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "FAQsListModel(question=" + this.question + ", answerList=" + this.answerList + ")";
    }
}
