package com.bratavio.core;

/**
 * Read-only accessor for a record of three strings and thirty long values, each returned by a
 * getter named for its ordinal position.
 */
public interface TelemetrySnapshot {
   String firstText();

   long firstValue();

   String secondText();

   long secondValue();

   long thirdValue();

   long fourthValue();

   long fifthValue();

   long sixthValue();

   long seventhValue();

   long eighthValue();

   long ninthValue();

   long tenthValue();

   long eleventhValue();

   long twelfthValue();

   long thirteenthValue();

   long fourteenthValue();

   long fifteenthValue();

   long sixteenthValue();

   long seventeenthValue();

   long eighteenthValue();

   long nineteenthValue();

   long twentiethValue();

   long twentyFirstValue();

   long twentySecondValue();

   long twentyThirdValue();

   long twentyFourthValue();

   long twentyFifthValue();

   long twentySixthValue();

   long twentySeventhValue();

   long twentyEighthValue();

   long twentyNinthValue();

   /**
    * thirdText is declared between twentyNinthValue and thirtiethValue, not beside the other two
    * text getters.
    */
   String thirdText();

   long thirtiethValue();
}
