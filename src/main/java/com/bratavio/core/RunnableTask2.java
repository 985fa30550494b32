/*
 * A Runnable that calls dismiss on the given OffScreenPopupHelper each time it runs. Instances
 * come only from create, because the constructor is private.
 */
package com.bratavio.core;

final class RunnableTask2 implements Runnable {

    private final OffScreenPopupHelper view;

    private RunnableTask2(OffScreenPopupHelper helper) {
        view = helper;
    }
	
	static Runnable create(OffScreenPopupHelper floatingView) {
		return new RunnableTask2(floatingView);
	}
	
	@Override
    public final void run() {
        view.dismiss();
    }

}
