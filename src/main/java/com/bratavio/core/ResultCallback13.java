/*
 * An am7 callback. Both of its methods pass a result built by outer.builder into outer.sink, using
 * the same context, request, tag, payload and false flag. The two calls differ only in the result
 * slot.
 */
package com.bratavio.core;

final class ResultCallback13 implements am7 {
   final RequestHolder outer;
   final String tag;

   @Override
   public final void ijijijljiijijliil(Object value) {
	  // A non-String value throws ClassCastException. A null value passes through as a null
	  // result.
	  final String result = (String) value;
      this.outer.sink
         .accept(
            this.outer
               .builder
               .build(
                  this.outer.context, this.outer.request, false, this.tag,
                  result, this.outer.request.payload
               )
         );
   }

   @Override
   public final void jiijijliillliliil(Throwable error) {
      // The Throwable is not passed on. The built value gets null where the other method puts the
      // String.
      this.outer.sink
         .accept(
            this.outer
               .builder
               .build(
                  this.outer.context, this.outer.request, false, this.tag,
                  null, this.outer.request.payload
               )
         );
   }

   ResultCallback13(RequestHolder holder, String tag) {
      this.outer = holder;
      this.tag = tag;
   }
}
