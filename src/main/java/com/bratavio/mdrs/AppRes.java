package com.bratavio.mdrs;

/** Resource ids the legacy licence screens use. */
public final class AppRes {
    private AppRes() {
    }

    public static final class Id {
        private Id() {
        }

        /** The content frame PhoneActivity.showFragment puts a screen's fragment in. */
        public static final int flContentFrame = R.id.flContentFrame;
    }
}
