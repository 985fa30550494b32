package com.bratavio.core;

import java.util.List;

/**
 * Holds a question and its answers. Both must be non-null. The list is stored as given, so later
 * changes to it show through.
 */
public final class FaqItem {

    private final String question;

    private final List<FaqSubItemModel> answerList;

    public FaqItem(String question, List<FaqSubItemModel> answerList) {
        Checks.checkNotNullParameter(question, "question");
        Checks.checkNotNullParameter(answerList, "answerList");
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
        if (!Checks.areEqual(this.question, faqItem.question)) return false;
        if (!Checks.areEqual(this.answerList, faqItem.answerList)) return false;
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
        // Computed as question.hashCode() * 31 + answerList.hashCode(). It covers the same two
        // fields that equals compares.
        return this.answerList.hashCode() + this.question.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "FAQsListModel(question=" + this.question + ", answerList=" + this.answerList + ")";
    }
}
