/*
 * Draws an emoji through its renderer, first painting a filled rectangle behind it in
 * EmojiCompat's indicator color when the indicator is enabled.
 */
package com.bratavio.core;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.jjliiiijiijjjjiil;

public final class EmojiSpan extends BaseEmojiSpan {
   /**
    * Created lazily on first use and shared by every span, so EmojiCompat's indicator color is
    * read only when this paint is first built.
    */
   private static Paint backgroundPaint;

   private static Paint getBackgroundPaint() {
      if (backgroundPaint == null) {
         backgroundPaint = new TextPaint();
         backgroundPaint.setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
         backgroundPaint.setStyle(Paint.Style.FILL);
      }

      return backgroundPaint;
   }

   @Override
   public void draw(Canvas canvas, @SuppressLint({"UnknownNullness"}) CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
         // The rectangle runs from x across the span's width and from top to bottom of the line,
         // and it is drawn before the glyph so the glyph sits on top of it.
         canvas.drawRect(x, top, x + this.getWidth(), bottom, getBackgroundPaint());
      }

      this.getRenderer().draw(canvas, x, y, paint);
   }

   public EmojiSpan(jjliiiijiijjjjiil renderer) {
      super(renderer);
   }
}
