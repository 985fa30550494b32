package com.bratavio.platform.components.activities;

/** The question of ScrAtSecurityQuestions that the picker's answer sets. */
enum QuestionSlot {
    ONE,
    TWO
}
